/*
 * Checks that Blended's second panel shows the original image mixed toward pure red by the
 * stencil's brightness, comparing every pixel of the 200 by 150 area.
 */
import static org.junit.Assert.assertEquals;

import java.util.concurrent.FutureTask;
import javafx.application.Platform;
import javafx.scene.image.Image;
import javafx.scene.image.PixelReader;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import org.junit.Test;

public class BlendedTest {

    @Test
    public void middlePanelIsImageBlendedWithRedByStencil() throws Exception {
        Platform.startup(() -> {});
        // Building the scene and taking the snapshot must run on the JavaFX thread, and get()
        // below blocks the test thread until both finish.
        final FutureTask<Image> blend = new FutureTask<>(() -> {
            final Stage stage = new Stage();
            new Blended().start(stage);
            return ((HBox) stage.getScene().getRoot()).getChildren().get(1).snapshot(null, null);
        });
        Platform.runLater(blend);
        final PixelReader shown = blend.get().getPixelReader();
        final PixelReader image = new Image(getClass().getResourceAsStream("original.jpg")).getPixelReader();
        final PixelReader mask = new Image(getClass().getResourceAsStream("stencil.jpg")).getPixelReader();
        for (int y = 0; y < 150; y++) {
            for (int x = 0; x < 200; x++) {
                final Color c = image.getColor(x, y);
                final double v = mask.getColor(x, y).getBrightness();
                final Color s = shown.getColor(x, y);
                final String at = x + "," + y;
                // Each channel moves linearly toward red (1,0,0) by weight v: with red 0.2, green
                // 0.4 and v 0.5, the expected red is 0.6 and the expected green is 0.2.
                assertEquals(at, c.getRed() * (1 - v) + v, s.getRed(), 0.02);
                assertEquals(at, c.getGreen() * (1 - v), s.getGreen(), 0.02);
                assertEquals(at, c.getBlue() * (1 - v), s.getBlue(), 0.02);
            }
        }
    }
}
