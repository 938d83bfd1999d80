// Stand-in for ExoPlayer's GVR extension audio processor (extension-gvr), which no registry here
// serves. Spatial audio needs the VR renderer, so this is a plain pass-through: it accepts any
// PCM format and hands each buffer on unchanged.
package com.google.android.exoplayer2.ext.gvr;

import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

public final class GvrAudioProcessor extends BaseAudioProcessor {
    @Override
    protected AudioFormat onConfigure(AudioFormat inputAudioFormat) {
        // The output keeps the input format; the GVR processor outputs binaural stereo.
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        replaceOutputBuffer(inputBuffer.remaining()).put(inputBuffer).flip();
    }
}
