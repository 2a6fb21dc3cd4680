// Stand-in for AndEngine's TimerHandler (GLES1 API): calls back each time the given seconds of
// updates have passed, once or, with auto reset, again and again.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;

	private float mSecondsPassed;
	private boolean mCallbackTriggered;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mCallbackTriggered) {
			return;
		}
		this.mSecondsPassed += pSecondsElapsed;
		while (this.mSecondsPassed >= this.mTimerSeconds && !this.mCallbackTriggered) {
			this.mSecondsPassed -= this.mTimerSeconds;
			this.mCallbackTriggered = !this.mAutoReset;
			this.mTimerCallback.onTimePassed(this);
		}
	}
}
