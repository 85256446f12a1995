package device;

import android.opengl.GLES20;

import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Device stand-in for the phone's GPU, on top of Robolectric's GLES20 that does nothing: it names
 * a GL version, compiles and links every shader, and notes the textures that a frame binds, which
 * is what the screen draws.
 */
@Implements(GLES20.class)
public class GLES20Answers extends ShadowGLES20 {
    /** The texture handles bound since the device's current frame began. */
    public static final Set<Integer> bound = new HashSet<>();

    @Implementation
    protected static String glGetString(int name) {
        return "OpenGL ES 2.0";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Any other parameter reads 0; a real GPU reports the shader's value.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glBindTexture(int target, int texture) {
        bound.add(texture);
    }
}
