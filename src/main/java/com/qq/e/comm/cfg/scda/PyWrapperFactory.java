/*
 * Wraps a Jython PyObject in a PyObjectWrapper, casting real to PyObject and ctx to PyScope.
 */
package com.qq.e.comm.cfg.scda;

import org.python.core.PyObject;

public final class PyWrapperFactory implements ScriptFactory {

  public PyWrapperFactory() {
  }

  @Override
  public ScriptWrapper create(Object real, ScriptContext ctx) {
    return new PyObjectWrapper((PyObject) real, (PyScope) ctx);
  }

}
