/*
 * Space-side filter that spots task entries by their superclass names, runs each one against the
 * local space and writes it back with its result and an id pair. init must run first, since it
 * sets the space and space id that executeTask uses; the class-name cache and task counter are
 * shared across concurrent calls.
 */
package com.gs.example.query;

import com.j_spaces.core.IJSpace;
import com.j_spaces.core.SpaceContext;
import com.j_spaces.core.admin.IRemoteJSpaceAdmin;
import com.j_spaces.core.filters.ISpaceFilter;
import com.j_spaces.core.filters.entry.ISpaceFilterEntry;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class QueryTaskFilter implements ISpaceFilter {
	IJSpace				_space;
	IRemoteJSpaceAdmin	_admin;
	private AtomicInteger _taskIdCounter = new AtomicInteger(0);
	private Integer _spaceId;
	final String taskClassNameIdentifier = AbstractQueryTask.class.getName();

	public ConcurrentHashMap<String, String> _map = new ConcurrentHashMap<String, String>();

	public QueryTaskFilter() {

	}

	public void init(IJSpace space, String filterId, String url, int priority) throws RuntimeException {

		try {
			System.out.println("***************************************************");
			System.out.println("******** Init QueryTaskFilter FILTER  *************");
			System.out.println("***************************************************");
			System.out.println("\n Waiting for Tasks : " + this.taskClassNameIdentifier);

			this._space = space;

			// The space id is the hash of the space's referent UUID and is set only here.
			this._spaceId = this._space.getReferentUuid().hashCode();
			this._admin = (IRemoteJSpaceAdmin) space.getAdmin();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public void process(SpaceContext s, ISpaceFilterEntry fe, int operationCode) throws RuntimeException {
		try {
			// Only operation codes 11 and 13 are handled; other codes fall through, and exceptions
			// are printed rather than rethrown.
			switch (operationCode) {
			case 11:
				if (this.isInstanceOfTask(fe))
					this.executeTask(fe, 11);
				break;
			
			case 13:
				if (this.isInstanceOfTask(fe))
					this.executeTask(fe, 13);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void process(SpaceContext s, ISpaceFilterEntry[] fe, int operationCode) throws RuntimeException {
		// Hands only the first entry of the batch to the single-entry handler.
		this.process(s, fe[0], operationCode);
	}

	public void close() throws RuntimeException { }

	public void executeTask(ISpaceFilterEntry fe, int opCode) {

		AbstractQueryTask task = null;
		// The counter is taken before execution, so an id is used up even when the task fails.
		int id = this._taskIdCounter.getAndIncrement();
			
		try {
			task = (AbstractQueryTask) fe.getObject(_space);
			task.execute(_space);
			// The id is set after execute and before the write, so the stored copy carries both
			// the result and the id pair.
			task.setId(_spaceId, id);
			
			// put back result to the space
			long ttl = 10000;

			// Code 13 writes the result copy with an unbounded lease; code 11 keeps the 10000 ms
			// lease.
			if (opCode == 13)
				ttl = Long.MAX_VALUE;
				
			_space.write(task, null, ttl);
			fe.setFieldValue("_id", id);
			fe.setFieldValue("_spaceId", _spaceId);
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public boolean isInstanceOfTask( ISpaceFilterEntry fe ) {
		String[] superClasses = fe.getSuperClassesNames();

		String entryClassName = fe.getClassName();

		// Only positive matches are cached, keyed and valued by class name; a non-task class is
		// rescanned on every call.
		if (this._map.get(entryClassName) == null) {
			for (int i = 0; i < superClasses.length; i++) {
				if (superClasses[i].equals(this.taskClassNameIdentifier)) {
					this._map.put(entryClassName, entryClassName);
					return true;
				}
			}
		}
		else {
			return true;
		}
	
		return false;

	}
}
