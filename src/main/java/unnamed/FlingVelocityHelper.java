/*
 * Turns a stream of MotionEvents into a fling velocity along one axis and hands it to a
 * VelocityCallback. Each updateVelocity call reloads the minimum and maximum fling speeds when the
 * event's source, the device or the axis changes. It then feeds the event to a pooled
 * VelocityTracker and reads the axis velocity. Below API 34, rotary-encoder scroll velocity is
 * estimated from a 20-sample ring kept per tracker in the shared VelocityTrackerRegistry.records
 * map. The scaled velocity reaches the callback only at or above the minimum, and the callback is
 * reset when the setup changes or the sign changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import java.util.Map;

public final class FlingVelocityHelper
{

    public final Context context;
    public final VelocityCallback callback;
    /**
     * Obtained lazily on the first event that can fling, and recycled then nulled once the minimum
     * disables flinging.
     */
    public VelocityTracker velocityTracker;
    /**
     * Last velocity the callback accepted, or 0 if it refused; events below the minimum leave it
     * unchanged.
     */
    public float lastVelocity;
    /**
     * These start at -1 so the first event is treated as a new configuration and loads the limits.
     */
    public int axis = -1, lastSource = -1, lastDeviceId = -1;
    // [0] is the minimum fling velocity, [1] the maximum; a minimum of Integer.MAX_VALUE disables flinging
    public final int[] flingLimits = {Integer.MAX_VALUE, 0};

    public FlingVelocityHelper(Context context, VelocityCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void updateVelocity(MotionEvent ev, int axis) {
        int source_new = ev.getSource();
        int deviceId_new = ev.getDeviceId();

        // Limits are recomputed only when source, device or axis differs from the previous call;
        // otherwise the cached pair is reused.
        boolean config_changed = !(lastSource == source_new && lastDeviceId == deviceId_new && this.axis == axis);
        if (config_changed) {
            ViewConfiguration vc = ViewConfiguration.get(context);
            int deviceId = ev.getDeviceId();
            int source = ev.getSource();
            int minVelocity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                minVelocity = ViewConfigurationApi34.getScaledMinimumFlingVelocity(vc, deviceId, axis, source);
            } else {
                // Below API 34, an axis the device does not report for this source gets no fling:
                // the minimum becomes Integer.MAX_VALUE.
                InputDevice device = InputDevice.getDevice(deviceId);
                if (device != null && device.getMotionRange(axis, source) != null) {
                    Resources res = context.getResources();
                    int resId;
                    // Only rotary-encoder scroll reads a platform dimension. -1 marks every other
                    // case, which uses the ViewConfiguration default.
                    if (source == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        resId = res.getIdentifier("config_viewMinRotaryEncoderFlingVelocity", "dimen", "android");
                    } else {
                        resId = -1;
                    }
                    if (resId == -1) {
                        minVelocity = vc.getScaledMinimumFlingVelocity();
                    } else if (resId != 0) {
                        minVelocity = res.getDimensionPixelSize(resId);
                        if (minVelocity < 0) {
                            minVelocity = Integer.MAX_VALUE;
                        }
                    } else {
                        minVelocity = Integer.MAX_VALUE;
                    }
                } else {
                    minVelocity = Integer.MAX_VALUE;
                }
            }
            flingLimits[0] = minVelocity;
            int maxVelocity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                maxVelocity = ViewConfigurationApi34.getScaledMaximumFlingVelocity(vc, deviceId, axis, source);
            } else {
                InputDevice device = InputDevice.getDevice(deviceId);
                if (device != null && device.getMotionRange(axis, source) != null) {
                    Resources res = context.getResources();
                    int resId;
                    if (source == InputDevice.SOURCE_ROTARY_ENCODER && axis == MotionEvent.AXIS_SCROLL) {
                        resId = res.getIdentifier("config_viewMaxRotaryEncoderFlingVelocity", "dimen", "android");
                    } else {
                        resId = -1;
                    }
                    if (resId == -1) {
                        maxVelocity = vc.getScaledMaximumFlingVelocity();
                    } else if (resId != 0) {
                        maxVelocity = res.getDimensionPixelSize(resId);
                        if (maxVelocity < 0) {
                            maxVelocity = Integer.MIN_VALUE;
                        }
                    } else {
                        maxVelocity = Integer.MIN_VALUE;
                    }
                } else {
                    maxVelocity = Integer.MIN_VALUE;
                }
            }
            flingLimits[1] = maxVelocity;
            lastSource = source_new;
            lastDeviceId = deviceId_new;
            this.axis = axis;
        }
        // With flinging disabled the tracker is released and the callback gets nothing, not even a
        // reset.
        if (flingLimits[0] == Integer.MAX_VALUE) {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        VelocityTracker vt = velocityTracker;
        vt.addMovement(ev);
        // True only below API 34. There X and Y come from the tracker and rotary scroll from the
        // hand-kept record; on API 34 and later the tracker answers for any axis.
        final boolean uses_new_vel_tracker = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE);
        if (uses_new_vel_tracker && ev.getSource() == InputDevice.SOURCE_ROTARY_ENCODER) {
            Map<VelocityTracker, VelocityRecord> records = VelocityTrackerRegistry.records;
            if (!records.containsKey(vt)) {
                records.put(vt, new VelocityRecord());
            }
            VelocityRecord record = records.get(vt);
            long[] times = record.times;
            final long currentTimeMs = ev.getEventTime();
            // A gap of more than 40 ms after the newest sample starts over: count and velocity are
            // cleared before this sample is stored.
            if (record.count != 0 && currentTimeMs - times[record.index] > 40) {
                record.count = 0;
                record.velocity = 0.0f;
            }
            // index marks the newest sample and advances first, so once count reaches 20 the
            // oldest slot is overwritten.
            record.index = (record.index + 1) % 20;
            if (record.count != 20) {
                ++record.count;
            }
            record.values[record.index] = ev.getAxisValue(MotionEvent.AXIS_SCROLL);
            times[record.index] = currentTimeMs;
        }
        // Units of 1000 give velocity per second. The Float.MAX_VALUE cap leaves the speed
        // unclamped here; the fling limits clamp it later.
        vt.computeCurrentVelocity(1000, Float.MAX_VALUE);

        // Estimate the velocity from the recorded samples, dropping those older than 100 ms
        VelocityRecord fallback = VelocityTrackerRegistry.records.get(vt);
        if (fallback != null) {
            float[] values = fallback.values;
            long[] times = fallback.times;
            int count = fallback.count;
            float velocityPerMs;
            // Fewer than two samples give no interval to measure, so the estimate is 0.
            if (count >= 2) {
                int newestIndex = fallback.index;
                count--;
                // count is lowered first so oldestIndex lands on the oldest stored sample. With
                // newest 3 and 5 samples: (3 + 20 - 4) % 20 = 19.
                int oldestIndex = (newestIndex + 20 - count) % 20;
                long newestTime = times[newestIndex];
                long oldestTime;
                int remaining;
                while (true) {
                    oldestTime = times[oldestIndex];
                    remaining = fallback.count;
                    // The loop stops at the latest on the newest sample, whose gap is 0. Each
                    // dropped sample also lowers the stored count.
                    if (newestTime - oldestTime <= 100L) {
                        break;
                    }
                    remaining--;
                    fallback.count = remaining;
                    oldestIndex++;
                    oldestIndex %= 20;
                }
                if (remaining >= 2) {
                    // Two samples give a plain rate: a scroll of 3 over 10 ms is 0.3 per ms, or
                    // 300 per second after scaling below.
                    if (remaining == 2) {
                        oldestIndex++;
                        int nextIndex = oldestIndex % 20;
                        long nextTime = times[nextIndex];
                        if (oldestTime == nextTime) {
                            velocityPerMs = 0.0f;
                        } else {
                            velocityPerMs = values[nextIndex] / (nextTime - oldestTime);
                        }
                    } else {
                        // Each interval's rate is folded into a running work term, and the result
                        // is the signed sqrt(2 * abs(work)). Equal timestamps are skipped and the
                        // first interval counts half. Steady 0.5 per ms at 0, 10 and 20 ms gives
                        // work 0.125 twice, so the estimate is 0.5.
                        float work = 0.0f;
                        int step = 0;
                        int samples = 0;
                        float sign;
                        while (true) {
                            int lastStep = fallback.count - 1;
                            sign = 1.0f;
                            if (step >= lastStep) {
                                break;
                            }
                            int position = step + oldestIndex;
                            long startTime = times[position % 20];
                            int nextIndex = (position + 1) % 20;
                            if (times[nextIndex] != startTime) {
                                samples++;
                                if (work < 0.0f) {
                                    sign = -1.0f;
                                }
                                float previousVelocity = sign * (float) Math.sqrt(Math.abs(work) * 2.0f);
                                float currentVelocity = values[nextIndex] / (times[nextIndex] - startTime);
                                work += Math.abs(currentVelocity) * (currentVelocity - previousVelocity);
                                if (samples == 1) {
                                    work *= 0.5f;
                                }
                            }
                            step++;
                        }
                        velocityPerMs = (work < 0.0f ? -1.0f : sign) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                    }
                } else {
                    velocityPerMs = 0.0f;
                }
            } else {
                velocityPerMs = 0.0f;
            }
            // Converts per ms to per second and clamps to the finite float range, keeping
            // infinities out of record.velocity.
            if ((fallback.velocity = velocityPerMs * 1000.0f) < -Math.abs(Float.MAX_VALUE)) {
                fallback.velocity = -Math.abs(Float.MAX_VALUE);
            } else if (fallback.velocity > Math.abs(Float.MAX_VALUE)) {
                fallback.velocity = Math.abs(Float.MAX_VALUE);
            }
        }

        float vel = 0f;
        // Below API 34, axes other than X, Y and scroll read as 0, and scroll reads 0 when no
        // record exists.
        if (!uses_new_vel_tracker) {
            vel = VelocityTrackerRegistry.Api34.getAxisVelocity(vt, axis);
        } else {
            if (axis == MotionEvent.AXIS_X) {
                vel = vt.getXVelocity();
            } else if (axis == MotionEvent.AXIS_Y) {
                vel = vt.getYVelocity();
            } else {
                VelocityRecord record = VelocityTrackerRegistry.records.get(vt);
                if (record != null && axis == MotionEvent.AXIS_SCROLL) {
                    vel = record.velocity;
                }
            }
        }

        // Scale applies before the limits, so a scale of 2 turns 40 into 80, which passes a
        // minimum of 50.
        float scale = callback.getScale();
        vel *= scale;
        float vel_direction = Math.signum(vel);
        // A nonzero velocity whose sign differs from lastVelocity also triggers the reset when
        // lastVelocity is 0.
        boolean steady = !config_changed && ((vel_direction == Math.signum(lastVelocity)) || (vel_direction == 0));
        if (!steady) {
            callback.reset();
        }
        // With a minimum of 50, a velocity of -30 is dropped and lastVelocity keeps its old value.
        boolean is_fast = !(Math.abs(vel) < flingLimits[0]);
        if (is_fast) {
            // Clamps into [-max, max]: with a maximum of 8000, -9000 becomes -8000.
            vel = Math.max(-flingLimits[1], Math.min(vel, flingLimits[1]));
            boolean applied = callback.applyVelocity(vel);
            lastVelocity = applied ? vel :0;
        }
    }

}
