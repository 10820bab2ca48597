package yt.deephost.advancedexoplayer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as an App Inventor screen does it: an arrangement in the screen, the extension
 * initialised into it, and each event that reaches the screen printed.
 */
public class ExampleScreen extends Form {
    /** The small MP4 committed with the tests: 12 s of video, two audio tracks and a subtitle track. */
    public static final String SAMPLE = Uri.fromFile(new File("src/test/resources/media/sample.mp4").getAbsoluteFile()).toString();

    public final List<String> events = new ArrayList<>();
    public LinearLayout arrangementLayout;
    public AdvancedExoplayer exoplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(this);
        label.setText("Link screen");
        screen.addView(label);
        arrangementLayout = new LinearLayout(this);
        screen.addView(arrangementLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(screen);

        AndroidViewComponent arrangement = new AndroidViewComponent(this) {
            @Override
            public View getView() {
                return arrangementLayout;
            }
        };
        exoplayer = new AdvancedExoplayer(this);
        exoplayer.Title("Example video");
        exoplayer.InitializePlayer(arrangement);
    }

    /** Plays the media with the block for its kind (Normal, Hls, Dash, Stream or Rtps). */
    public void play(String media, String kind) {
        switch (kind) {
            case "Hls":
                exoplayer.HlsMediaPlayer(media);
                break;
            case "Dash":
                exoplayer.DashMediaPlayer(media);
                break;
            case "Stream":
                exoplayer.StreamMediaPlayer(media);
                break;
            case "Rtps":
                exoplayer.RTPSMediaPlayer(media);
                break;
            default:
                exoplayer.NormalMediaPlayer(media);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        String event = eventName + (args.length == 0 ? "" : Arrays.toString(args));
        System.out.println("event " + event);
        events.add(event);
        return true;
    }

    public ExoPlayer player() {
        return exoplayer.config.getPlayer();
    }

    /**
     * Moves Robolectric's clock 100 ms a step, lets the playback and loader threads run, and delivers
     * what they posted, until done or maxSteps; tells whether done.
     */
    public boolean runUntil(BooleanSupplier done, int maxSteps) throws InterruptedException {
        for (int step = 0; step < maxSteps && !done.getAsBoolean(); step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            shadowOf(player().getPlaybackLooper()).idle();
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
