/*
 * Presents the FreeMarker Environment held in the wrapper's value as a hash view, forwarding key
 * lookup and key listing to calls on that environment. The superclass is given null, so all data
 * comes through the wrapper.
 */
package com.qq.e.comm.cfg.scda;

import freemarker.core.Environment;
import freemarker.template.TemplateModelException;
import freemarker.template.utility.UndeclaredThrowableException;

import java.util.Collection;

public class TemplateHashModelAdapter extends TemplateBeans.HashView {

    public final TemplateBeans.Wrapper wrapper;

    public TemplateHashModelAdapter(TemplateBeans.Wrapper wrapper) {
        super(null);
        this.wrapper = wrapper;
    }

    @Override
    public ScriptWrapper get(String key) throws TemplateModelException {
        return ((Environment) wrapper.value).cP(key);
    }

    @Override
    public Collection keys() {
        try {
            return ((Environment) wrapper.value).ZJ();
        } catch (TemplateModelException ex) {
            // keys cannot declare TemplateModelException, so it is rethrown unchecked.
            throw new UndeclaredThrowableException(ex);
        }
    }

}
