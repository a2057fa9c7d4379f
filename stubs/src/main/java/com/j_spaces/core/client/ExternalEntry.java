// Stand-in for the vendor's type (not to be had here): only the type is used.
package com.j_spaces.core.client;

import net.jini.core.entry.Entry;

public class ExternalEntry implements Entry {

	private static final long serialVersionUID = 1L;
}
