/*
 * Build returns a new GlideImageLoader on each call and reads neither the scope nor the
 * parameters, so it has no dependencies to resolve.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;

import network.GlideImageLoader;

/**
 * Builder for ImageLoader: Glide.
 */
public final class ImageLoaderDefinition extends BaseTask implements Builder {
    public static final ImageLoaderDefinition INSTANCE = new ImageLoaderDefinition();

    public ImageLoaderDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        return new GlideImageLoader();
    }
}
