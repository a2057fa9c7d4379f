// Stand-in for the vendor's space (not to be had here): an embedded in-memory space, written from
// this project's calls. Not the vendor's code.
package com.j_spaces.core;

import com.j_spaces.core.admin.IRemoteJSpaceAdmin;
import com.j_spaces.core.client.SQLQuery;
import com.j_spaces.core.filters.ISpaceFilter;
import com.j_spaces.core.filters.entry.ISpaceFilterEntry;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.UUID;

import net.jini.core.entry.Entry;
import net.jini.core.transaction.Transaction;

/**
 * Keeps copies of what is written, each until its lease ends. Transactions are ignored. A schema
 * is a classpath resource SCHEMA.properties whose filter.class names the filter to load; filters
 * see the template before each read-multiple (code 11) and take-multiple (code 13).
 */
public class IJSpace {

	private static final int BEFORE_READ_MULTIPLE = 11;
	private static final int BEFORE_TAKE_MULTIPLE = 13;

	private record Held(Object entry, long expires) { }

	private final UUID _uuid = UUID.randomUUID();
	private final List<ISpaceFilter> _filters = new ArrayList<>();
	private final List<Held> _entries = new ArrayList<>();

	public IJSpace(String url, String schema) throws Exception {
		if (schema == null)
			return;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Properties properties = new Properties();
		try (InputStream in = loader.getResourceAsStream(schema + ".properties")) {
			properties.load(Objects.requireNonNull(in, "No schema " + schema + " on the classpath"));
		}
		ISpaceFilter filter = (ISpaceFilter) loader.loadClass(properties.getProperty("filter.class"))
				.getConstructor().newInstance();
		filter.init(this, schema, url, 0);
		_filters.add(filter);
	}

	public Object getReferentUuid() {
		return _uuid;
	}

	public Object getAdmin() {
		return new IRemoteJSpaceAdmin() { };
	}

	/** Long.MAX_VALUE never expires. */
	public void write(Object entry, Transaction txn, long lease) throws Exception {
		long now = System.currentTimeMillis();
		Held held = new Held(copy(entry), lease > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + lease);
		synchronized (_entries) {
			_entries.add(held);
		}
	}

	public Entry[] readMultiple(Entry template, Transaction txn, int maxEntries) throws Exception {
		return find(template, maxEntries, BEFORE_READ_MULTIPLE).toArray(new Entry[0]);
	}

	public Object[] readMultiple(Object template, Transaction txn, int maxEntries) throws Exception {
		return find(template, maxEntries, BEFORE_READ_MULTIPLE).toArray();
	}

	public Entry[] takeMultiple(Entry template, Transaction txn, int maxEntries) throws Exception {
		return find(template, maxEntries, BEFORE_TAKE_MULTIPLE).toArray(new Entry[0]);
	}

	private List<Object> find(Object template, int maxEntries, int operationCode) throws Exception {
		// Filters work on a copy, so the caller's template is never changed.
		Object t = template instanceof SQLQuery ? template : copy(template);
		ISpaceFilterEntry filterEntry = new ISpaceFilterEntry(t);
		for (ISpaceFilter filter : _filters)
			filter.process(null, filterEntry, operationCode);

		List<Object> found = new ArrayList<>();
		synchronized (_entries) {
			long now = System.currentTimeMillis();
			_entries.removeIf(held -> held.expires() <= now);
			for (Iterator<Held> it = _entries.iterator(); it.hasNext() && found.size() < maxEntries; ) {
				Object entry = it.next().entry();
				if (matches(t, entry)) {
					found.add(copy(entry));
					if (operationCode == BEFORE_TAKE_MULTIPLE)
						it.remove();
				}
			}
		}
		return found;
	}

	/** Same class or a subclass, and every non-null template field equal; null matches any value. */
	private static boolean matches(Object template, Object entry) throws Exception {
		if (template instanceof SQLQuery)
			return ((SQLQuery) template).matches(entry, fields(entry));
		if (!template.getClass().isInstance(entry))
			return false;
		Map<String, Object> have = fields(entry);
		for (Map.Entry<String, Object> field : fields(template).entrySet())
			if (field.getValue() != null && !field.getValue().equals(have.get(field.getKey())))
				return false;
		return true;
	}

	/** An Entry's fields are its public non-static fields; a plain object's, its bean properties. */
	private static Map<String, Object> fields(Object o) throws Exception {
		Map<String, Object> fields = new HashMap<>();
		if (o instanceof Entry) {
			for (Field f : o.getClass().getFields())
				if (!Modifier.isStatic(f.getModifiers()))
					fields.put(f.getName(), f.get(o));
		} else {
			for (PropertyDescriptor p : Introspector.getBeanInfo(o.getClass()).getPropertyDescriptors())
				if (p.getReadMethod() != null && p.getWriteMethod() != null)
					fields.put(p.getName(), p.getReadMethod().invoke(o));
		}
		return fields;
	}

	/** Rebuilds an object through its public no-argument constructor and its fields. */
	public static Object copy(Object o) throws Exception {
		Object copy = o.getClass().getConstructor().newInstance();
		for (Map.Entry<String, Object> field : fields(o).entrySet()) {
			if (o instanceof Entry)
				o.getClass().getField(field.getKey()).set(copy, field.getValue());
			else
				new PropertyDescriptor(field.getKey(), o.getClass()).getWriteMethod().invoke(copy, field.getValue());
		}
		return copy;
	}
}
