/*
 * Interface for a stage that configures itself for an input format, accepts input buffers and an
 * end-of-stream signal, and exposes output buffers along with its active, ended and reset state.
 */
package ads.runtime.internal;

import com.google.android.gms.internal.ads.zzash;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    /**
     * A shared zero-capacity direct buffer in native byte order, usable as an empty output buffer.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void flush();

    int getOutputChannelCount();

    ByteBuffer getOutputBuffer();

    void queueInput(ByteBuffer byteBuffer);

    void queueEndOfStream();

    void reset();

    boolean isEnded();

    boolean isActive();

    /**
     * Applies a new input format; throws if the format is not supported.
     */
    boolean configure(int sampleRateHz, int channelCount, int encoding) throws zzash;

    int getFormatId();
}
