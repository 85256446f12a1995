package device;

import com.beldavo.birdiepunch.TitleScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches AndroidLauncher on the device stand-in and performs the touches given in
 * the system property "touches", comma-separated: "tap X Y", "swipe X Y1 Y2", "wait SECONDS"
 * (screen coordinates, 800 x 480, y down). After each it prints what the screen shows. With no
 * touches it runs until the title screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        Device device = new Device();
        System.out.println("start -> " + device.status());
        String touches = System.getProperty("touches", "").trim();
        if (touches.isEmpty()) {
            for (int i = 0; i < 600 && !(device.screen() instanceof TitleScreen); i++) device.frame();
            System.out.println("title -> " + device.status());
            return;
        }
        for (String touch : touches.split(",")) {
            String[] word = touch.trim().split("\\s+");
            switch (word[0]) {
                case "tap":
                    device.tap(Integer.parseInt(word[1]), Integer.parseInt(word[2]));
                    break;
                case "swipe":
                    device.swipe(Integer.parseInt(word[1]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
                    break;
                case "wait":
                    device.run(Float.parseFloat(word[1]));
                    break;
                default:
                    throw new IllegalArgumentException("not a touch: " + touch);
            }
            System.out.println(touch.trim() + " -> " + device.status());
        }
    }
}
