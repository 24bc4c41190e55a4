/*
 * Tells the Android data binding framework which generated binding class to build for each of this
 * module's layouts, and which layout a root-view tag belongs to. A layout resource id is first
 * turned into a local index from 1 to 24 through LAYOUT_IDS. A switch on that index then checks
 * the root view's tag and constructs the matching binding. getLayoutId runs the other way, from
 * tag string to layout id through TAG_LAYOUT_IDS. Both tables are static and filled once when the
 * class loads, so the two tables and the switch must be edited together whenever a layout is added
 * or renamed; unknown layouts yield null or 0, and collectDependencies lists the other mappers to
 * consult.
 */
package com.ixtedex.video;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.common.CommonDataBinderMapper;
import com.ixtedex.video.databinding.ErrorScreenBindingImpl;
import com.ixtedex.video.databinding.ErrorTitleBindingImpl;
import com.ixtedex.video.databinding.MovieCardBindingImpl;
import com.ixtedex.video.databinding.PlayerControlsBindingImpl;
import com.ixtedex.video.databinding.PresetColorItemBindingImpl;
import com.ixtedex.video.databinding.PresetColorSelectionBindingImpl;
import com.ixtedex.video.databinding.PresetItemBindingImpl;
import com.ixtedex.video.databinding.RatingsBindingImpl;
import com.ixtedex.video.databinding.SingleTextBinding;
import com.ixtedex.video.databinding.SubtitleFrameBinding;
import com.ixtedex.video.databinding.SubtitleLanguageItemBindingImpl;
import com.ixtedex.video.databinding.SubtitleRecyclerBinding;
import com.ixtedex.video.databinding.SubtitleSettingsBinding;
import com.ixtedex.video.databinding.SubtitleSettingsDialogBindingImpl;
import com.ixtedex.video.databinding.SubtitleSettingsBindingImpl;
import com.ixtedex.video.databinding.SubtitleStylePreviewBinding;
import com.ixtedex.video.databinding.ThumbnailOverlayBindingImpl;
import com.ixtedex.video.databinding.ToolbarSubtitleBindingImpl;
import com.ixtedex.video.databinding.TrackContainersBindingImpl;
import com.ixtedex.video.databinding.VideoControllerBindingImpl;
import com.ixtedex.video.databinding.VideoEndBinding;
import com.ixtedex.video.databinding.VideoPausedBindingImpl;
import com.ixtedex.video.databinding.VideoPausedCenterBinding;
import com.ixtedex.video.databinding.VideoPlayerBindingImpl;
import com.ixtedex.video.databinding.VideoSeekBarBinding;

import com.tortario.ui.WbdlBindingMapper;
import com.tortario.ui.databinding.WbdlDataBindingMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so any number of instances
 * behave the same.
 */
public class VideoBinderMapper extends DataBinderMapper {

    /**
     * Capacity 24 equals the number of layouts registered in the block below; an id missing there
     * makes getDataBinder return null for that layout.
     */
    private final static SparseIntArray LAYOUT_IDS= new SparseIntArray(24);

    // Maps each layout resource id to its local index used in the switch below.
    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and
        // getDataBinder treats 0 as not one of this module's layouts; a duplicate index would send
        // two layouts to the same switch case.
        LAYOUT_IDS.put(R.layout.dialog_subtitle_settings, 1);
        LAYOUT_IDS.put(R.layout.view_debug_track_item, 2);
        LAYOUT_IDS.put(R.layout.view_default_video_information_overlay, 3);
        LAYOUT_IDS.put(R.layout.view_default_video_toolbar, 4);
        LAYOUT_IDS.put(R.layout.view_edit_subtitle_preset, 5);
        LAYOUT_IDS.put(R.layout.view_preset_color_item, 6);
        LAYOUT_IDS.put(R.layout.view_preset_color_selection, 7);
        LAYOUT_IDS.put(R.layout.view_skip_intro_controls, 8);
        LAYOUT_IDS.put(R.layout.view_skip_intro_overlay, 9);
        LAYOUT_IDS.put(R.layout.view_subtitle_language_item, 10);
        LAYOUT_IDS.put(R.layout.view_subtitle_preset_item, 11);
        LAYOUT_IDS.put(R.layout.view_subtitle_settings_language, 12);
        LAYOUT_IDS.put(R.layout.view_subtitle_settings_style, 13);
        LAYOUT_IDS.put(R.layout.view_video_debug, 14);
        LAYOUT_IDS.put(R.layout.view_video_error, 15);
        LAYOUT_IDS.put(R.layout.view_video_error_geo_wall, 16);
        LAYOUT_IDS.put(R.layout.view_video_overlay, 17);
        LAYOUT_IDS.put(R.layout.view_video_paused_center_content, 18);
        LAYOUT_IDS.put(R.layout.view_video_player, 19);
        LAYOUT_IDS.put(R.layout.view_video_rating_overlay, 20);
        LAYOUT_IDS.put(R.layout.view_video_stream_controls, 21);
        LAYOUT_IDS.put(R.layout.view_video_thumbnail_overlay, 22);
        LAYOUT_IDS.put(R.layout.view_video_watch_next, 23);
        // The last index, 24, must match the highest case in getDataBinder; a new layout would
        // take 25 and need a case of its own.
        LAYOUT_IDS.put(R.layout.view_video_watch_next_similar, 24);
    }

    // Maps each view tag handled in getDataBinder to its layout resource id.
    private final static HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(25);

    static {
        // Keys must be the exact strings getDataBinder compares the tag against; a key that
        // differs by one character would still map to a layout id here, yet fail the check there
        // with IllegalArgumentException.
        TAG_LAYOUT_IDS.put("layout/dialog_subtitle_settings_0", R.layout.dialog_subtitle_settings);
        TAG_LAYOUT_IDS.put("layout/view_debug_track_item_0", R.layout.view_debug_track_item);
        // The information overlay has two keys, one per resource folder (w600dp and w0dp); both
        // give the same layout id, and getDataBinder then picks a binding by which tag is present,
        // which is why the map holds 25 entries for 24 layouts.
        TAG_LAYOUT_IDS.put("layout-w600dp/view_default_video_information_overlay_0", R.layout.view_default_video_information_overlay);
        TAG_LAYOUT_IDS.put("layout-w0dp/view_default_video_information_overlay_0", R.layout.view_default_video_information_overlay);
        TAG_LAYOUT_IDS.put("layout/view_default_video_toolbar_0", R.layout.view_default_video_toolbar);
        TAG_LAYOUT_IDS.put("layout/view_edit_subtitle_preset_0", R.layout.view_edit_subtitle_preset);
        TAG_LAYOUT_IDS.put("layout/view_preset_color_item_0", R.layout.view_preset_color_item);
        TAG_LAYOUT_IDS.put("layout/view_preset_color_selection_0", R.layout.view_preset_color_selection);
        TAG_LAYOUT_IDS.put("layout/view_skip_intro_controls_0", R.layout.view_skip_intro_controls);
        TAG_LAYOUT_IDS.put("layout/view_skip_intro_overlay_0", R.layout.view_skip_intro_overlay);
        TAG_LAYOUT_IDS.put("layout/view_subtitle_language_item_0", R.layout.view_subtitle_language_item);
        TAG_LAYOUT_IDS.put("layout/view_subtitle_preset_item_0", R.layout.view_subtitle_preset_item);
        TAG_LAYOUT_IDS.put("layout/view_subtitle_settings_language_0", R.layout.view_subtitle_settings_language);
        TAG_LAYOUT_IDS.put("layout/view_subtitle_settings_style_0", R.layout.view_subtitle_settings_style);
        TAG_LAYOUT_IDS.put("layout/view_video_debug_0", R.layout.view_video_debug);
        TAG_LAYOUT_IDS.put("layout/view_video_error_0", R.layout.view_video_error);
        TAG_LAYOUT_IDS.put("layout/view_video_error_geo_wall_0", R.layout.view_video_error_geo_wall);
        TAG_LAYOUT_IDS.put("layout/view_video_overlay_0", R.layout.view_video_overlay);
        TAG_LAYOUT_IDS.put("layout/view_video_paused_center_content_0", R.layout.view_video_paused_center_content);
        TAG_LAYOUT_IDS.put("layout/view_video_player_0", R.layout.view_video_player);
        TAG_LAYOUT_IDS.put("layout/view_video_rating_overlay_0", R.layout.view_video_rating_overlay);
        TAG_LAYOUT_IDS.put("layout/view_video_stream_controls_0", R.layout.view_video_stream_controls);
        TAG_LAYOUT_IDS.put("layout/view_video_thumbnail_overlay_0", R.layout.view_video_thumbnail_overlay);
        TAG_LAYOUT_IDS.put("layout/view_video_watch_next_0", R.layout.view_video_watch_next);
        TAG_LAYOUT_IDS.put("layout/view_video_watch_next_similar_0", R.layout.view_video_watch_next_similar);
    }

    /**
     * Takes nothing; the lookup tables are static and already filled by the time a constructor can
     * run.
     */
    public VideoBinderMapper() {
    }

    /**
     * Builds the binding for a single root view: the layout id goes to a local index through
     * LAYOUT_IDS, then the switch checks that the view's tag is one registered for that index and
     * constructs the matching class with the given component and view. Example: the id of
     * view_video_player gives index 19, case 19 sees the tag "layout/view_video_player_0" and
     * returns a new VideoPlayerBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not in LAYOUT_IDS comes back as 0, which skips all tag checks and reaches the null
        // return, so layouts of other modules are never examined here.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout the tag is required, since the case chosen below depends on it; a
            // null tag throws RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its registered tag or tags; a known layout with any other tag
            // throws IllegalArgumentException naming the layout and the tag received, so a
            // mismatch between a layout file and this mapper fails at once instead of yielding no
            // binding.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/dialog_subtitle_settings_0".equals(tag)) {
                        return new SubtitleSettingsDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subtitle_settings is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/view_debug_track_item_0".equals(tag)) {
                        return new SingleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_debug_track_item is invalid. Received: " + tag);
                }
                // Only layout with two variants: the w600dp tag builds VideoPausedBindingImpl, the
                // w0dp tag builds VideoPausedCenterBinding, and the two tags are tried in that
                // order.
                case 3: {
                    if ("layout-w600dp/view_default_video_information_overlay_0".equals(tag)) {
                        return new VideoPausedBindingImpl(bindingComponent, view);
                    }
                    if ("layout-w0dp/view_default_video_information_overlay_0".equals(tag)) {
                        return new VideoPausedCenterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_default_video_information_overlay is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/view_default_video_toolbar_0".equals(tag)) {
                        return new ToolbarSubtitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_default_video_toolbar is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/view_edit_subtitle_preset_0".equals(tag)) {
                        return new SubtitleSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_edit_subtitle_preset is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/view_preset_color_item_0".equals(tag)) {
                        return new PresetColorItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preset_color_item is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/view_preset_color_selection_0".equals(tag)) {
                        return new PresetColorSelectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_preset_color_selection is invalid. Received: " + tag);
                }
                // The class built is fixed per case and does not follow the layout name:
                // view_skip_intro_controls yields VideoSeekBarBinding, and case 9 below yields
                // SubtitleFrameBinding for view_skip_intro_overlay.
                case 8: {
                    if ("layout/view_skip_intro_controls_0".equals(tag)) {
                        return new VideoSeekBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_skip_intro_controls is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/view_skip_intro_overlay_0".equals(tag)) {
                        return new SubtitleFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_skip_intro_overlay is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/view_subtitle_language_item_0".equals(tag)) {
                        return new SubtitleLanguageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subtitle_language_item is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/view_subtitle_preset_item_0".equals(tag)) {
                        return new SubtitleStylePreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subtitle_preset_item is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/view_subtitle_settings_language_0".equals(tag)) {
                        return new SubtitleRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subtitle_settings_language is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/view_subtitle_settings_style_0".equals(tag)) {
                        return new SubtitleSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_subtitle_settings_style is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/view_video_debug_0".equals(tag)) {
                        return new TrackContainersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_debug is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/view_video_error_0".equals(tag)) {
                        return new ErrorScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_error is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/view_video_error_geo_wall_0".equals(tag)) {
                        return new ErrorTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_error_geo_wall is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/view_video_overlay_0".equals(tag)) {
                        return new VideoControllerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_overlay is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/view_video_paused_center_content_0".equals(tag)) {
                        return new PresetItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_paused_center_content is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/view_video_player_0".equals(tag)) {
                        return new VideoPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_player is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/view_video_rating_overlay_0".equals(tag)) {
                        return new RatingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_rating_overlay is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/view_video_stream_controls_0".equals(tag)) {
                        return new PlayerControlsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_stream_controls is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/view_video_thumbnail_overlay_0".equals(tag)) {
                        return new ThumbnailOverlayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_thumbnail_overlay is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/view_video_watch_next_0".equals(tag)) {
                        return new MovieCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_watch_next is invalid. Received: " + tag);
                }
                // Highest case; an index above 24 coming from LAYOUT_IDS would match no case and
                // fall through to the null return.
                case 24: {
                    if ("layout/view_video_watch_next_similar_0".equals(tag)) {
                        return new VideoEndBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_video_watch_next_similar is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids unknown to this mapper; null means this mapper has no binding for the
        // layout.
        return null;
    }

    /**
     * Variant for layouts bound from several root views. For a known layout it only checks that
     * the first view has a tag, throwing RuntimeException if not; otherwise, and for null or empty
     * arrays or unknown ids, it returns null, so no multi-view binding is ever produced here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks come first so views[0] is read only when it exists.
        if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Lists the mappers of the libraries this module's layouts build on, so the data binding
     * framework can also consult them; a fresh instance of each is created on every call, in the
     * order added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new CommonDataBinderMapper());
        result.add(new WbdlBindingMapper());
        result.add(new WbdlDataBindingMapper());
        return result;
    }

    /**
     * Reverse lookup from a root-view tag to its layout id, returning 0 both for a null tag and
     * for a tag not in TAG_LAYOUT_IDS. Example:
     * "layout-w0dp/view_default_video_information_overlay_0" and its w600dp twin both return the
     * id of view_default_video_information_overlay.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null is answered up front with 0, the same value an unknown tag gets below.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = TAG_LAYOUT_IDS.get(tag);
        // The map returns null for an unknown tag, which would throw if unboxed directly, so 0 is
        // returned instead.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * This mapper holds no binding id names, so null lets the other mappers resolve the id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
