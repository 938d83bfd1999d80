/*
 * Customizes ExoPlayer's default renderer setup: createRenderers in the base factory builds each
 * renderer kind through protected hooks, and two of them are overridden here. Text renderers are
 * built with extension renderers switched on, whatever mode was given to the constructor. The
 * audio sink is a DefaultAudioSink with one processing step, a GvrAudioProcessor.
 */
package com.player.framework.view.mediaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.ext.gvr.GvrAudioProcessor;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

public class MyDefaultRenderersFactory extends DefaultRenderersFactory {
    /**
     * The extension renderer mode goes to the base factory, which applies it to every renderer
     * kind not overridden below.
     */
    public MyDefaultRenderersFactory(Context context, int extensionRendererMode) {
        super(context, extensionRendererMode);
    }

    /**
     * Delegates unchanged to the base factory, so the returned array also holds the text renderers
     * and audio sink built by the overrides below.
     */
    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput) {

        return super.createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput);
    }

    @Override
    protected void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, int extensionRendererMode, ArrayList<Renderer> out) {
        // Always uses EXTENSION_RENDERER_MODE_ON here, ignoring the mode passed in for text renderers.
        super.buildTextRenderers(context, output, outputLooper, EXTENSION_RENDERER_MODE_ON, out);
    }

    /**
     * The enableFloatOutput, enableAudioTrackPlaybackParams and enableOffload flags are never
     * read. The sink's capabilities are read from the context each time a sink is built.
     */
    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
        // This array is the only audio processor list handed to the audio sink, so audio goes
        // through GvrAudioProcessor alone.
        return new DefaultAudioSink(AudioCapabilities.getCapabilities(context), new AudioProcessor[]{new GvrAudioProcessor()});
    }
}
