/*
 * Shows a sized dialog for subtitle and audio language choices and subtitle style presets. The
 * tracks arrive as parcelable arguments and are read back in onCreate. onActivityCreated
 * subscribes to the preset table in the app's BriteDatabase. The first preset list builds the
 * language adapters, the SubtitleListModel and the SubtitleSettingsHandler, and binds them to the
 * layout inflated in onCreateView; later lists only replace the presets. The host activity, cast
 * in onAttach, is handed to the handler. The subscription is dropped in onDestroy.
 */
package com.ixtedex.video.subtitles.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.ixtedex.common.application.CommonApp;
import com.ixtedex.common.dialogs.DialogResultListener;
import com.ixtedex.common.rx.ErrorSubscriber;
import com.ixtedex.video.databinding.SubtitleSettingsDialogBinding;
import com.ixtedex.video.subtitles.models.Languages;
import com.ixtedex.video.subtitles.models.MediaTracks;
import com.ixtedex.video.subtitles.models.SubtitleStylePreset;
import com.ixtedex.video.subtitles.settings.language.LanguageListAdapter;

import java.util.List;

import rx.Subscription;

public class SubtitlesSettingsDialog extends AppCompatDialogFragment {

    private SubtitleSettingsDialogBinding binding;
    private MediaTracks subtitleTracks;
    private MediaTracks audioTracks;
    private LanguageListAdapter audioAdapter;
    private LanguageListAdapter subtitleAdapter;
    private SubtitleListModel presenter;
    private DialogResultListener listener;

    private Subscription subscription;

    /**
     * Tracks travel through the arguments Bundle so that they outlive fragment recreation.
     * audioTracks may be null, and onActivityCreated then skips the audio adapter.
     */
    public static SubtitlesSettingsDialog newInstance(MediaTracks subtitleTracks,
                                                      MediaTracks audioTracks) {
        Bundle args = new Bundle();
        args.putParcelable("subtitle_tracks_parcel", subtitleTracks);
        args.putParcelable("audio_tracks_parcel", audioTracks);
        SubtitlesSettingsDialog dialog = new SubtitlesSettingsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the keys written in newInstance, so the two sets of keys must stay identical.
        subtitleTracks = getArguments().getParcelable("subtitle_tracks_parcel");
        audioTracks = getArguments().getParcelable("audio_tracks_parcel");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The style argument is ignored and 1 is always passed to the superclass.
        super.setupDialog(dialog, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size comes from dimension resources and is applied in onResume, when the dialog
        // window exists.
        int height = getContext().getResources()
                .getDimensionPixelSize(com.ixtedex.video.R.dimen.subtitle_settings_dialog_height);
        int width = getResources()
                .getDimensionPixelSize(com.ixtedex.video.R.dimen.subtitle_settings_dialog_width);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubtitleSettingsDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement DialogResultListener.
        // The listener is later handed to the settings handler.
        listener = (DialogResultListener) activity;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final com.squareup.sqlbrite.BriteDatabase database = CommonApp.get(getContext())
                .getComponent()
                .briteDatabase();
        // Through sqlbrite, the query emits the current rows and emits again whenever
        // subtitle_syle_presets changes through this database, so onNext can run several times.
        subscription = database.createQuery("subtitle_syle_presets", "SELECT * FROM subtitle_syle_presets")
                .mapToList(SubtitleStylePreset.MAPPER)
                .subscribe(new ErrorSubscriber<List<SubtitleStylePreset>>("Error occurred while retrieving style presets from database") {
                    @Override
                    public void onNext(List<SubtitleStylePreset> presets) {
                        updatePresets(presets);
                    }

                    public void updatePresets(List<SubtitleStylePreset> presets) {
                        // The first emission builds everything. Later ones only refresh the
                        // presets and keep the adapters and the existing binding.
                        if (presenter == null) {
                            subtitleAdapter = new LanguageListAdapter(subtitleTracks,
                                    Languages.INSTANCE.getSelectedSubtitleLanguage(getContext()));
                            // Without audio tracks, audioAdapter stays null and is passed as null
                            // to both the model and the handler.
                            if (audioTracks != null) {
                                audioAdapter = new LanguageListAdapter(audioTracks,
                                        Languages.INSTANCE.getSelectedAudioLanguage(getContext()));
                            }
                            presenter = new SubtitleListModel(subtitleAdapter,
                                    audioAdapter,
                                    getResources(),
                                    presets,
                                    database,
                                    getContext());
                            // The layout gets its state and handler only once the first preset
                            // list arrives.
                            binding.setSettingsState(presenter);
                            binding.setSettingsHandler(new SubtitleSettingsHandler(subtitleAdapter,
                                    audioAdapter,
                                    SubtitlesSettingsDialog.this,
                                    presenter,
                                    listener));
                        } else {
                            presenter.setPresets(presets);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscription stays null if onActivityCreated never ran, hence the check.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
