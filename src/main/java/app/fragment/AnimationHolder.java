/*
 * Wraps one animation in an AnimationSet so the container's transition for animatedView ends only
 * after the animation stops. The constructor posts run to the container. Each transformation call
 * sets repostPending, and run keeps reposting itself while that flag has been set again since the
 * last post. When the wrapped animation finishes, transformationFinished is set and run is
 * registered through PreDrawListeners.addOneShot. Until run ends the transition, the set keeps
 * reporting itself as running.
 */
package app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import view.PreDrawListeners;

public final class AnimationHolder extends AnimationSet implements Runnable {
    public final View animatedView;
    public final ViewGroup container;
    public boolean repostPending = true;
    public boolean transformationFinished;
    public boolean viewTransitionEnded;

    public AnimationHolder(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.container = viewGroup;
        this.animatedView = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation) {
        this.repostPending = true;
        if (this.transformationFinished) {
            // Stays true until run has ended the view transition, so the set is not reported done
            // before then.
            return !this.viewTransitionEnded;
        }
        if (!super.getTransformation(j, transformation)) {
            this.transformationFinished = true;
            PreDrawListeners.addOneShot(this.container, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long j, Transformation transformation, float f) {
        this.repostPending = true;
        if (this.transformationFinished) {
            return !this.viewTransitionEnded;
        }
        if (!super.getTransformation(j, transformation, f)) {
            this.transformationFinished = true;
            PreDrawListeners.addOneShot(this.container, this);
        }
        return true;
    }

    @Override
    public final void run() {
        boolean z = this.transformationFinished;
        ViewGroup viewGroup = this.container;
        // If no transformation call came since the last post, the transition is ended even though
        // the animation never finished.
        if (!z && this.repostPending) {
            this.repostPending = false;
            viewGroup.post(this);
        } else {
            viewGroup.endViewTransition(this.animatedView);
            this.viewTransitionEnded = true;
        }
    }
}
