/*
 * Holds the views of a seek bar layout rooted at a FrameLayout: a thumbnail image, the seek bar,
 * and the current and total time labels.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

public final class SeekBarLayoutBinding implements ViewBinding {

    /**
     * Arguments are stored by position: the second ImageView becomes thumbnail, the first TextView
     * becomes currentTime and the second becomes totalTime, so passing them in another order swaps
     * the fields.
     */
    public SeekBarLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull TextView textView, @NonNull TextView textView1) {
        this.root = frameLayout;
        this.thumbnail = imageView1;
        this.seekBar = appCompatSeekBar;
        this.currentTime = textView;
        this.totalTime = textView1;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView currentTime;
    @NonNull
    public final TextView totalTime;
}
