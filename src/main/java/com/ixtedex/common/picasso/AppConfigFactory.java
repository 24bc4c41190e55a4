/*
 * Stateless Dagger factory for ImgixRequestTransformer: every get or create call builds a new
 * transformer through newConfig, and getInstance returns the one shared factory.
 */
package com.ixtedex.common.picasso;

import dagger.internal.Factory;

public final class AppConfigFactory implements Factory<ImgixRequestTransformer> {
	private static final AppConfigFactory INSTANCE = new AppConfigFactory();

	@Override
	public ImgixRequestTransformer get() {
		return create();
	}

	public ImgixRequestTransformer create() {
		return newConfig();
	}

	public static ImgixRequestTransformer newConfig() {
		return new ImgixRequestTransformer();
	}

	public static AppConfigFactory getInstance() {
		return INSTANCE;
	}
}
