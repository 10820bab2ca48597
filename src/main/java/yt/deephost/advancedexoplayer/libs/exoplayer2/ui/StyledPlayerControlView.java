/*
 * Builds the player controls from the exo_styled_player_control_view layout and keeps them in step
 * with a Player. The constructor finds each control by tag, swaps a SeekBar in for the progress
 * placeholder and wires the clicks; setPlayer has to follow, since the button handlers and updates
 * read the player field. A player listener rebuilds the audio track list when tracks change and
 * redraws buttons and times on every event batch, while updateProgress reposts itself every 200 ms
 * during playback. The settings window holds one RecyclerView whose adapter is swapped between
 * SettingsAdapter and the speed, audio or quality sub-lists. PlayerManager supplies fullscreen,
 * the qualities and the content frame.
 */
package yt.deephost.advancedexoplayer.libs.exoplayer2.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.function.IntConsumer;

import yt.deephost.advancedexoplayer.libs.AutoTrackAdapter;
import yt.deephost.advancedexoplayer.libs.BrightnessSeekListener;
import yt.deephost.advancedexoplayer.libs.TrackListAdapterBase;
import yt.deephost.advancedexoplayer.libs.VolumeSeekListener;
import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.drawable.DefaultIcon;
import yt.deephost.advancedexoplayer.libs.exoplayer2.values.DefaultValue;
import yt.deephost.advancedexoplayer.libs.layout.design_size;
import yt.deephost.advancedexoplayer.libs.layout.exo_styled_player_control_view;
import yt.deephost.advancedexoplayer.libs.layout.exo_styled_settings_list;
import yt.deephost.advancedexoplayer.libs.layout.exo_styled_settings_list_item;
import yt.deephost.advancedexoplayer.libs.layout.exo_styled_sub_settings_list_item;
import yt.deephost.advancedexoplayer.libs.layout.exo_track_selection_dialog;

/**
 * The controls built from exo_styled_player_control_view, driven by the player: play/pause,
 * rewind/forward, previous/next, the times and time bar, zoom, fullscreen, the sliders, the
 * settings window (speed, audio, quality) and the subtitle dialog.
 */
public class StyledPlayerControlView extends FrameLayout {
    /** Speeds matching DefaultValue.exo_controls_playback_speeds, index for index. */
    static final float[] PLAYBACK_SPEEDS = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    /**
     * Row positions in SettingsAdapter; they index its mainTexts, subTexts and icons arrays and
     * are what showSubList receives.
     */
    static final int SETTINGS_SPEED = 0;
    public static final int SETTINGS_AUDIO = 1;
    static final int SETTINGS_QUALITY = 2;
    /**
     * Delay between progress refreshes while the player is playing.
     */
    static final long PROGRESS_UPDATE_MS = 200;

    public Player player;
    public SettingsAdapter settingsAdapter;
    public PopupWindow settingsWindow;
    public AudioManager mAudioManager;

    Config config;
    DefaultIcon icon;
    View controls;
    ImageButton playPause, rewind, forward, previous, next, zoom, fullscreen, subtitle;
    TextView rewindText, forwardText, position, duration;
    SeekBar timeBar;
    View soundLayout, brightnessLayout;
    RecyclerView settingsList;
    AutoTrackAdapter audioTrackAdapter;
    /**
     * Index into PlayerManager's qualities of the last chosen quality; -1 means none, so no
     * quality row is checked.
     */
    int selectedQuality = -1;
    /**
     * Shared by both time texts; the formatter writes into this builder.
     */
    final StringBuilder formatBuilder = new StringBuilder();
    final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * Held as one Runnable so removeCallbacks in updateProgress can cancel the refresh posted
     * earlier.
     */
    final Runnable updateProgressAction = this::updateProgress;

    public StyledPlayerControlView(Config config) {
        super(config.getContext());
        this.config = config;
        Context context = config.getContext();
        icon = new DefaultIcon(config.getLiveTest());
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The layout is added before the tag lookups below, since they search this view's
        // children.
        controls = new exo_styled_player_control_view(config);
        addView(controls);

        playPause = findViewWithTag("exo_play_pause");
        rewind = findViewWithTag("exo_rewind");
        forward = findViewWithTag("exo_forward");
        rewindText = findViewWithTag("rewind_text");
        forwardText = findViewWithTag("forward_text");
        previous = findViewWithTag("exo_previous");
        next = findViewWithTag("exo_next");
        position = findViewWithTag("exo_position");
        duration = findViewWithTag("exo_duration");
        zoom = findViewWithTag("exo_zoom");
        fullscreen = findViewWithTag("exo_fullscreen");
        subtitle = findViewWithTag("exo_subtitle");
        soundLayout = findViewWithTag("sound_layout");
        brightnessLayout = findViewWithTag("brightness_layout");

        // The time bar takes the progress placeholder's place and size.
        View placeholder = findViewWithTag("exo_progress_placeholder");
        // The SeekBar is inserted at the placeholder's index with its layout params before the
        // placeholder is removed, so it keeps the same place among its siblings.
        ViewGroup placeholderParent = (ViewGroup) placeholder.getParent();
        timeBar = new SeekBar(context);
        timeBar.setTag("exo_progress");
        placeholderParent.addView(timeBar, placeholderParent.indexOfChild(placeholder), placeholder.getLayoutParams());
        placeholderParent.removeView(placeholder);

        // Rewind and forward are always shown; their labels get the seek increments in seconds
        // from updateAll.
        rewind.setVisibility(VISIBLE);
        forward.setVisibility(VISIBLE);
        playPause.setOnClickListener(view -> playOrPause());
        // These handlers call the player directly, so setPlayer has to have run first.
        rewind.setOnClickListener(view -> player.seekBack());
        forward.setOnClickListener(view -> player.seekForward());
        previous.setOnClickListener(view -> player.seekToPreviousMediaItem());
        next.setOnClickListener(view -> player.seekToNextMediaItem());
        zoom.setOnClickListener(view -> toggleZoom());
        // Only flips PlayerManager's flag; the icon and sliders change when setFullscreenState is
        // called.
        fullscreen.setOnClickListener(view ->
                config.getPlayerManager().setFullscreen(!config.getPlayerManager().isFullscreen()));
        timeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress in updateProgress also reaches here with
                // fromUser false and is ignored, so showing the position never seeks to it.
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        SeekBar soundBar = findViewWithTag("seekbar_sound");
        // The volume slider runs from 0 to the music stream's maximum and starts at its current
        // level.
        soundBar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        soundBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        soundBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        SeekBar brightnessBar = findViewWithTag("seekbar_brightness");
        brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekListener(config));

        // One list view serves the main settings and every sub-list; showSettings and showSubList
        // swap its adapter.
        settingsList = new exo_styled_settings_list(context);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        settingsAdapter = new SettingsAdapter();
        // The window takes the design_size pixel width for 250, wraps its content in height and is
        // focusable.
        settingsWindow = new PopupWindow(settingsList, new design_size(context).getPixels(250),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The audio sub-list adapter is created once and refilled by updateTracks, so it is ready
        // whenever the window opens.
        audioTrackAdapter = new AutoTrackAdapter(this, config);
        findViewWithTag("exo_settings").setOnClickListener(view -> showSettings());
        subtitle.setOnClickListener(view -> showSubtitleDialog());
    }

    public void setPlayer(Player player) {
        this.player = player;
        // Events arrive in batches; the track list is rebuilt only when tracks changed, but
        // buttons and times are redrawn for every batch.
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player player, Player.Events events) {
                if (events.contains(Player.EVENT_TRACKS_CHANGED)) {
                    updateTracks();
                }
                updateAll();
            }
        });
        // Called once directly so the controls match the player's state before any event arrives.
        updateTracks();
        updateAll();
    }

    void updateAll() {
        // The same Util.shouldShowPlayButton test drives playOrPause, so the icon and the click
        // action agree.
        boolean showPlay = Util.shouldShowPlayButton(player);
        playPause.setImageBitmap(showPlay ? icon.exo_styled_controls_play() : icon.exo_styled_controls_pause());
        playPause.setContentDescription(showPlay
                ? DefaultValue.exo_controls_play_description : DefaultValue.exo_controls_pause_description);
        // Increments are in milliseconds; integer division shows whole seconds, so 10000 reads 10
        // and 15500 reads 15.
        rewindText.setText(String.valueOf(player.getSeekBackIncrement() / 1000));
        forwardText.setText(String.valueOf(player.getSeekForwardIncrement() / 1000));
        // GONE rather than INVISIBLE, so the row closes up when there is no previous or next item.
        previous.setVisibility(player.hasPreviousMediaItem() ? VISIBLE : GONE);
        next.setVisibility(player.hasNextMediaItem() ? VISIBLE : GONE);
        updateProgress();
    }

    /** Times and time bar; repeated while playing. */
    void updateProgress() {
        // Cancels a refresh already posted, so calls from updateAll and from the Runnable never
        // run as two loops.
        removeCallbacks(updateProgressAction);
        // getDuration is negative (C.TIME_UNSET) until the duration is known; clamping to 0 makes
        // the time read zero and gives the bar an empty range.
        long durationMs = Math.max(0, player.getDuration());
        long positionMs = player.getCurrentPosition();
        duration.setText(Util.getStringForTime(formatBuilder, formatter, durationMs));
        position.setText(Util.getStringForTime(formatBuilder, formatter, positionMs));
        // The bar works in milliseconds, so a 90 s item gives a max of 90000 and the progress is
        // the position on the same scale.
        timeBar.setMax((int) durationMs);
        timeBar.setProgress((int) positionMs);
        // The loop stops by itself when playback stops; a later player event calls updateAll,
        // which starts it again.
        if (player.isPlaying()) {
            postDelayed(updateProgressAction, PROGRESS_UPDATE_MS);
        }
    }

    /** From the end it starts again, when idle it prepares. */
    void playOrPause() {
        if (Util.shouldShowPlayButton(player)) {
            // An idle player has to be prepared before play has any effect; an ended one is moved
            // to the default position of its current item so play starts it over.
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                player.prepare();
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekToDefaultPosition(player.getCurrentMediaItemIndex());
            }
            player.play();
        } else {
            player.pause();
        }
    }

    /** Switches the content frame between config's resize mode and zoom. */
    void toggleZoom() {
        AspectRatioFrameLayout contentFrame = config.getPlayerManager().getPlayerView().contentFrame;
        // zoomed is the new state: a click from any other mode goes to zoom, and a click in zoom
        // goes back to config's resize mode, not to the mode used before.
        boolean zoomed = contentFrame.getResizeMode() != AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
        contentFrame.setResizeMode(zoomed ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : config.getResizeMode());
        zoom.setImageBitmap(zoomed ? icon.exo_styled_controls_zoom_in() : icon.exo_styled_controls_zoom_out());
    }

    /** Follows PlayerManager's fullscreen, however it was changed: icon, description and sliders. */
    public void setFullscreenState(boolean isFullscreen) {
        fullscreen.setImageBitmap(isFullscreen
                ? icon.exo_styled_controls_fullscreen_exit() : icon.exo_styled_controls_fullscreen_enter());
        fullscreen.setContentDescription(isFullscreen
                ? DefaultValue.exo_controls_fullscreen_exit_description
                : DefaultValue.exo_controls_fullscreen_enter_description);
        // The volume and brightness sliders are offered only in fullscreen.
        soundLayout.setVisibility(isFullscreen ? VISIBLE : GONE);
        brightnessLayout.setVisibility(isFullscreen ? VISIBLE : GONE);
    }

    /** Shows or hides the controls and raises OnVisibilityChanged. */
    public void toggleVisibility() {
        // visible is the new state, and the listener is told that new state.
        boolean visible = controls.getVisibility() != VISIBLE;
        controls.setVisibility(visible ? VISIBLE : GONE);
        config.getPlayerListener().onVisibilityChanged(visible);
    }

    //region Settings
    void showSettings() {
        // Puts the main rows back, since a sub-list may still be attached from the last time the
        // window was open.
        settingsList.setAdapter(settingsAdapter);
        // Shown at the bottom end corner of the window that holds this view.
        settingsWindow.showAtLocation(this, Gravity.BOTTOM | Gravity.END, 0, 0);
    }

    void showSubList(int settingsPosition) {
        if (settingsPosition == SETTINGS_SPEED) {
            // Falls back to index 3, the 1x entry, when the current speed is not in the table; a
            // speed of 1.1 leaves 1x checked.
            int current = 3;
            for (int i = 0; i < PLAYBACK_SPEEDS.length; i++) {
                // Exact float compare; the table's values are exactly representable, so a speed
                // set from this table matches.
                if (PLAYBACK_SPEEDS[i] == player.getPlaybackParameters().speed) {
                    current = i;
                }
            }
            // A choice sets the player's speed and writes the matching label into the Speed row.
            settingsList.setAdapter(new OptionAdapter(DefaultValue.exo_controls_playback_speeds, current, index -> {
                player.setPlaybackSpeed(PLAYBACK_SPEEDS[index]);
                settingsAdapter.setSubtextAtPosition(SETTINGS_SPEED, DefaultValue.exo_controls_playback_speeds[index]);
            }));
        } else if (settingsPosition == SETTINGS_AUDIO) {
            // Reuses the adapter that updateTracks keeps filled.
            settingsList.setAdapter(audioTrackAdapter);
        } else {
            // The first element of each quality array is its label; a choice passes its index to
            // PlayerManager.playQuality and keeps it for the check.
            List<String[]> qualities = config.getPlayerManager().getQualities();
            String[] labels = new String[qualities.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = qualities.get(i)[0];
            }
            settingsList.setAdapter(new OptionAdapter(labels, selectedQuality, index -> {
                selectedQuality = index;
                config.getPlayerManager().playQuality(index);
                settingsAdapter.setSubtextAtPosition(SETTINGS_QUALITY, labels[index]);
            }));
        }
    }

    /** The Quality row follows the qualities; none is chosen after a change. */
    public void onQualitiesChanged() {
        // Clears the check and shows the auto label, since an old index would point into the old
        // list.
        selectedQuality = -1;
        settingsAdapter.setSubtextAtPosition(SETTINGS_QUALITY, DefaultValue.exo_track_selection_auto);
    }

    void updateTracks() {
        Tracks tracks = player.getCurrentTracks();
        // Rebuilds the audio options from the current tracks and has the adapter redraw every row.
        audioTrackAdapter.setTrackList(TrackListAdapterBase.trackOptions(tracks, C.TRACK_TYPE_AUDIO));
        audioTrackAdapter.notifyDataSetChanged();
        // The subtitle icon shows whether any text track is selected.
        subtitle.setImageBitmap(tracks.isTypeSelected(C.TRACK_TYPE_TEXT)
                ? icon.exo_ic_subtitle_on() : icon.exo_ic_subtitle_off());
    }

    /** The rows of the settings window: Speed, Audio and, while qualities exist, Quality. */
    public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Indexed by the SETTINGS_ constants.
         */
        final String[] mainTexts = {DefaultValue.exo_controls_playback_speed,
                DefaultValue.exo_track_selection_title_audio, "Quality"};
        /**
         * The Speed subtext starts at index 3 of the speed labels, the 1x entry of
         * PLAYBACK_SPEEDS, and the Audio subtext starts empty.
         */
        final String[] subTexts = {DefaultValue.exo_controls_playback_speeds[3], "",
                DefaultValue.exo_track_selection_auto};
        final Bitmap[] icons = {icon.exo_styled_controls_speed(), icon.exo_styled_controls_audiotrack(),
                icon.exo_styled_controls_settings()};

        /**
         * Redraws the whole list so the new subtext appears even while the window is open.
         */
        public void setSubtextAtPosition(int position, String subtext) {
            subTexts[position] = subtext;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Two rows leave out Quality while PlayerManager has no qualities; Quality is last, so
            // positions 0 and 1 stay Speed and Audio.
            return config.getPlayerManager().getQualities().isEmpty() ? 2 : 3;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new exo_styled_settings_list_item(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView.findViewWithTag("exo_icon")).setImageBitmap(icons[position]);
            ((TextView) holder.itemView.findViewWithTag("exo_main_text")).setText(mainTexts[position]);
            ((TextView) holder.itemView.findViewWithTag("exo_sub_text")).setText(subTexts[position]);
            // Reads the holder's adapter position at click time, which equals the row's SETTINGS_
            // constant.
            holder.itemView.setOnClickListener(view -> showSubList(holder.getAdapterPosition()));
        }
    }

    /** A list of labels with a check on the current one; a choice is made, then the window closes. */
    final class OptionAdapter extends RecyclerView.Adapter<TrackListAdapterBase.OptionViewHolder> {
        final String[] labels;
        /**
         * Position to check; -1 or any value outside the labels leaves every row unchecked.
         */
        final int checked;
        final IntConsumer onChoice;

        OptionAdapter(String[] labels, int checked, IntConsumer onChoice) {
            this.labels = labels;
            this.checked = checked;
            this.onChoice = onChoice;
        }

        @Override
        public int getItemCount() {
            return labels.length;
        }

        @Override
        public TrackListAdapterBase.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TrackListAdapterBase.OptionViewHolder(new exo_styled_sub_settings_list_item(config));
        }

        @Override
        public void onBindViewHolder(TrackListAdapterBase.OptionViewHolder holder, int position) {
            holder.textView.setText(labels[position]);
            holder.checkView.setVisibility(position == checked ? VISIBLE : INVISIBLE);
            holder.itemView.setOnClickListener(view -> {
                // The choice gets the position as its index into labels and runs before the window
                // closes.
                onChoice.accept(holder.getAdapterPosition());
                settingsWindow.dismiss();
            });
        }
    }
    //endregion

    void showSubtitleDialog() {
        // A new dialog and view are built on each call, on the activity from config.
        exo_track_selection_dialog dialogView = new exo_track_selection_dialog(config.getActivity());
        AlertDialog dialog = new AlertDialog.Builder(config.getActivity()).setView(dialogView).create();
        TrackSelectionView trackSelectionView = dialogView.findViewWithTag("exo_track_selection_view");
        // The view is given the player, the text track type and dialog::dismiss as its close
        // action.
        trackSelectionView.init(player, C.TRACK_TYPE_TEXT, dialog::dismiss);
        dialog.show();
    }
}
