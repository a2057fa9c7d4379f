// Stand-in for the vendor's filter interface (not to be had here): the calls the stand-in space makes.
package com.j_spaces.core.filters;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.SpaceContext;
import com.j_spaces.core.filters.entry.ISpaceFilterEntry;

public interface ISpaceFilter {

	void init(IJSpace space, String filterId, String url, int priority);

	void process(SpaceContext context, ISpaceFilterEntry entry, int operationCode);
}
