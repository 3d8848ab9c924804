import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.effect.BlendMode;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.Stage;

public class Blended extends Application {
    
    public void start(final Stage stage) {
        // Load the original image and stencil
        final Image image = new Image(getClass().getResourceAsStream("original.jpg"));
        final Image mask = new Image(getClass().getResourceAsStream("stencil.jpg"));
        
        // Create a white rectangle on top of the mask
        final Rectangle whiteRect = new Rectangle(mask.getWidth(), mask.getHeight());
        whiteRect.setFill(Color.WHITE);
        // DIFFERENCE against white inverts the mask, so white stencil pixels become black and
        // black ones white.
        whiteRect.setBlendMode( BlendMode.DIFFERENCE);
        // Create a Group containing the mask and the white rectangle
        final Group mask_and_white = new Group(new ImageView(mask), whiteRect);
        // MULTIPLY with the image below keeps the image only where the stencil is dark; a stencil
        // value of 0.25 keeps 75% of each image channel.
        mask_and_white.setBlendMode( BlendMode.MULTIPLY );
        // Create a Group containing the original image and the mask/white-rectangle
        final Group image_and_mask = new Group(new ImageView(image), mask_and_white);
        
        
        // Create a red rectangle on top of the mask
        final Rectangle redRect = new Rectangle(mask.getWidth(), mask.getHeight());
        redRect.setFill(Color.RED);
        // Multiplying by red zeroes green and blue, leaving the stencil's brightness in the red
        // channel only.
        redRect.setBlendMode(BlendMode.MULTIPLY);
        // Create a Group containing the mask and the red rectangle
        final Group mask_and_red = new Group(new ImageView(mask), redRect);
        // ADD fills the darkened areas with red, so white stencil areas show pure red and black
        // areas the unchanged image.
        mask_and_red.setBlendMode(BlendMode.ADD);
        // Create a Group containing the image / mask / white rectangle groups and the mask/red-rectangle group
        final Group all = new Group(image_and_mask, mask_and_red);
        
        // The end result...
        final HBox hbox = new HBox(10);
        hbox.getChildren().addAll( new ImageView(image), all, new ImageView(mask));
        hbox.setPadding(new Insets(10));
        Scene scene = new Scene(hbox);
        stage.setScene(scene);
        stage.show();
    }
    
    public static void main(String[] args) {
        // Command-line arguments are not passed on
        launch(new String[0]);
    }
    
}
