/*
 * Lottie repeater. It takes the contents listed before it into one group, then draws or outlines
 * that group once per copy, placing each copy with the transform matrix for its index plus an
 * offset. The copy count, the offset and the transform are keyframe animations added to the layer
 * at construction, and any change to their values invalidates the drawable. visit must run before
 * getPath, getBounds, draw or setContents, since each of these uses the group that visit creates.
 * Each copy's opacity is blended between the transform's start and end opacity.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent
    implements DrawableContent, PathContent, ListIteratorVisitor, BaseKeyframeAnimation.Listener, KeyPathElement
{

    public RepeaterContent(LottieDrawable lottiedrawable, BaseLayer baselayer, RepeaterModel repeatermodel)
    {
        matrix = new Matrix();
        path = new Path();
        lottieDrawable = lottiedrawable;
        layer = baselayer;
        name = repeatermodel.name;
        hidden = repeatermodel.hidden;
        copiesAnimation = repeatermodel.copies.createAnimation();
        // Added to the layer so they advance with it, and registered so that this object's
        // onValueChanged runs on each change.
        baselayer.addAnimation(copiesAnimation);
        copiesAnimation.addUpdateListener(this);
        offsetAnimation = repeatermodel.offset.createAnimation();
        baselayer.addAnimation(offsetAnimation);
        offsetAnimation.addUpdateListener(this);
        AnimatableTransform animatabletransform = repeatermodel.transform;
        animatabletransform.getClass();
        // The transform supplies both the per-copy matrices and the start and end opacities used
        // by draw.
        transform = new TransformKeyframeAnimation(animatabletransform);
        transform.addAnimationsToLayer(baselayer);
        transform.addListener(this);
    }

    @Override
    public final void resolveKeyPath(KeyPath keypath, int i, ArrayList arraylist, KeyPath keypath1)
    {
        // Matches the key path against this repeater first, then against each grouped child that
        // accepts key paths.
        MiscUtils.resolveKeyPath(keypath, i, arraylist, keypath1, this);
        int j = 0;
        while(j < content.contents.size()) 
        {
            Content content1 = (Content)content.contents.get(j);
            if(content1 instanceof KeyPathElement)
                MiscUtils.resolveKeyPath(keypath, i, arraylist, keypath1, (KeyPathElement)content1);
            j++;
        }
    }

    @Override
    public final Path getPath()
    {
        Path path1 = content.getPath();
        // The same path object is reset and returned on every call, so each call overwrites the
        // result of the one before.
        path.reset();
        float f = ((Float)copiesAnimation.getValue()).floatValue();
        float f1 = ((Float)offsetAnimation.getValue()).floatValue();
        // The copy count is truncated, so 3.7 copies gives indices 2, 1 and 0. With an offset of
        // 0.5 those copies use transform positions 2.5, 1.5 and 0.5.
        for(int i = (int)f - 1; i >= 0; i--)
        {
            Matrix matrix1 = transform.getMatrixForRepeater(f1 + (float)i);
            // Copied into the reusable matrix before the grouped path is added under it.
            matrix.set(matrix1);
            path.addPath(path1, matrix);
        }

        return path;
    }

    @Override
    public final void getBounds(RectF rectf, Matrix matrix1, boolean flag)
    {
        content.getBounds(rectf, matrix1, flag);
    }

    @Override
    public final void visit(ListIterator<Content> listiterator)
    {
        // The group is built only once; later visits leave the list untouched.
        if(content != null)
        {
            return;
        } else
        {
            while(listiterator.hasPrevious() && listiterator.previous() != this) ;
            ArrayList arraylist = new ArrayList();
            while(listiterator.hasPrevious()) 
            {
                arraylist.add((Content)listiterator.previous());
                listiterator.remove();
            }
            // Reversed to restore the original drawing order before grouping.
            Collections.reverse(arraylist);
            boolean flag = hidden;
            LottieDrawable lottiedrawable = lottieDrawable;
            BaseLayer baselayer = layer;
            // The group takes this repeater's hidden flag and now owns the contents that were
            // removed.
            content = new ContentGroup(lottiedrawable, baselayer, "Repeater", flag, arraylist, null);
            return;
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix1, int i, @Nullable ShadowParams shadowparams)
    {
        float f = ((Float)copiesAnimation.getValue()).floatValue();
        float f1 = ((Float)offsetAnimation.getValue()).floatValue();
        TransformKeyframeAnimation transformkeyframeanimation = transform;
        // Transform opacities are percentages, so dividing by 100 gives factors from 0 to 1.
        float f2 = ((Float)transformkeyframeanimation.startOpacity.getValue()).floatValue() / 100F;
        float f3 = ((Float)transformkeyframeanimation.endOpacity.getValue()).floatValue() / 100F;
        // Draws copies from the highest index down to 0. Each matrix is the parent matrix followed
        // by that copy's transform.
        for(int j = (int)f - 1; j >= 0; j--)
        {
            Matrix matrix2 = matrix;
            matrix2.set(matrix1);
            float f4 = (float)j;
            matrix2.preConcat(transformkeyframeanimation.getMatrixForRepeater(f4 + f1));
            // opacity is interpolated by copy index only, not by the offset
            float f5 = MiscUtils.lerp(f2, f3, f4 / f) * (float)i;
            // Copy 2 of 4 uses a fraction of 2 / 4 = 0.5 between start and end opacity, scaled by
            // the incoming alpha i and truncated to an int.
            content.draw(canvas, matrix2, (int)f5, shadowparams);
        }

    }

    @Override
    public final void onValueChanged()
    {
        // Runs when the copies, offset or transform values change, and asks the drawable to
        // redraw.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list1)
    {
        content.setContents(list, list1);
    }

    @Override
    public final String getName()
    {
        return name;
    }

    @Override
    public final void addValueCallback(@Nullable ValueCallback valuecallback, Object obj)
    {
        // Transform properties are tried first. Only properties the transform does not handle are
        // checked against the repeater copies and the offset, and any other property is ignored.
        if(!transform.applyValueCallback(valuecallback, obj))
            if(obj == LottieProperty.REPEATER_COPIES)
                copiesAnimation.setValueCallback(valuecallback);
            else
            if(obj == LottieProperty.REPEATER_OFFSET)
                offsetAnimation.setValueCallback(valuecallback);
    }

    public final KeyframeAnimation copiesAnimation;
    /**
     * Group holding the contents taken over by visit; null until visit runs.
     */
    public ContentGroup content;
    public final boolean hidden;
    public final BaseLayer layer;
    public final LottieDrawable lottieDrawable;
    /**
     * Scratch matrix reused for every copy in both draw and getPath.
     */
    public final Matrix matrix;
    public final String name;
    public final KeyframeAnimation offsetAnimation;
    public final Path path;
    public final TransformKeyframeAnimation transform;
}
