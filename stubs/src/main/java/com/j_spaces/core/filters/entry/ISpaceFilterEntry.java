// Stand-in for the vendor's type (not to be had here), written from this project's calls.
package com.j_spaces.core.filters.entry;

import com.j_spaces.core.IJSpace;

import java.util.ArrayList;
import java.util.List;

/**
 * The template of a read or take as a filter sees it; the operation then matches with it, field
 * changes included.
 */
public class ISpaceFilterEntry {

	private final Object _template;

	public ISpaceFilterEntry(Object template) {
		this._template = template;
	}

	public Object getObject(IJSpace space) throws Exception {
		return IJSpace.copy(_template);
	}

	public void setFieldValue(String name, Object value) throws Exception {
		_template.getClass().getField(name).set(_template, value);
	}

	public String getClassName() {
		return _template.getClass().getName();
	}

	public String[] getSuperClassesNames() {
		List<String> names = new ArrayList<>();
		for (Class<?> c = _template.getClass().getSuperclass(); c != null; c = c.getSuperclass())
			names.add(c.getName());
		return names.toArray(new String[0]);
	}
}
