/*
 * Runs one deferred action chosen by mode: 0 requests focus on a View target, and any other mode
 * releases an EglBase.EglConnection target. A target of the wrong type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import org.webrtc.EglBase;

public final class DeferredViewAction implements Runnable {

  public final Object target;

  public final int mode;

  public DeferredViewAction(Object target, int mode) {
    this.mode= mode;
    this.target= target;
  }

  @Override
  public final void run() {
    int i = this.mode;
    Object object = this.target;
    switch (i) {
      case 0:
        View view = (View) object;
        view.requestFocus();
        return;
      default:
        EglBase.EglConnection eglConnection = (EglBase.EglConnection) object;
        eglConnection.release();
    }
  }
}
