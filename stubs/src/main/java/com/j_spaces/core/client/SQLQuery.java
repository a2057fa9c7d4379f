// Stand-in for the vendor's query template (not to be had here), written from this project's calls.
package com.j_spaces.core.client;

import java.math.BigDecimal;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jini.core.entry.Entry;

/**
 * Selects the entries of one class (or a subclass) whose field satisfies a where clause of the
 * form "field op value": op is one of = <> < <= > >=, value a number or a 'quoted string'.
 */
public class SQLQuery implements Entry {

	private static final long serialVersionUID = 1L;
	private static final Pattern WHERE = Pattern.compile("\\s*(\\w+)\\s*(<=|>=|<>|=|<|>)\\s*(?:'(.*)'|(\\S+))\\s*");

	private final String _className;
	private final String _field;
	private final String _op;
	private final String _value;
	private final boolean _quoted;

	public SQLQuery(String className, String where) {
		Matcher m = WHERE.matcher(where);
		if (!m.matches())
			throw new IllegalArgumentException("Unsupported where clause: " + where);
		this._className = className;
		this._field = m.group(1);
		this._op = m.group(2);
		this._quoted = m.group(3) != null;
		this._value = this._quoted ? m.group(3) : m.group(4);
	}

	/** Called by the stand-in space with the entry's fields. */
	public boolean matches(Object entry, Map<String, Object> fields) throws ClassNotFoundException {
		Object value = fields.get(_field);
		if (value == null || !Class.forName(_className, false, entry.getClass().getClassLoader()).isInstance(entry))
			return false;
		int c = _quoted ? value.toString().compareTo(_value)
				: new BigDecimal(value.toString()).compareTo(new BigDecimal(_value));
		switch (_op) {
		case "=":  return c == 0;
		case "<>": return c != 0;
		case "<":  return c < 0;
		case "<=": return c <= 0;
		case ">":  return c > 0;
		default:   return c >= 0;
		}
	}
}
