// Stand-in for the vendor's finder (not to be had here), written from this project's calls.
package com.j_spaces.core.client;

import com.j_spaces.core.IJSpace;

import java.util.Properties;

public class SpaceFinder {

	/**
	 * Only embedded spaces ("/./NAME") exist here; each call makes a new one. Of the properties,
	 * only gs.space.url.arg.schema is read.
	 */
	public static Object find(String url, Properties properties) throws Exception {
		if (!url.startsWith("/./"))
			throw new IllegalArgumentException("Only embedded spaces (/./NAME) are served here: " + url);
		return new IJSpace(url, properties.getProperty("gs.space.url.arg.schema"));
	}
}
