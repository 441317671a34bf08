/*
 * Follows getParent links until one returns null and returns the last node reached, or the target
 * itself when it has no parent.
 */
package com.qq.e.comm.cfg.scda;

import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

/**
 * Returns the topmost ancestor of the node.
 */
public class ParentResolver extends NodeBuiltIn {
    @Override
    public ScriptWrapper evaluateNode(TemplateNode target, Environment env)
            throws TemplateModelException {
        TemplateNode parent = target, temp = target.getParent();
        while (temp != null) {
            parent = temp;
            temp = parent.getParent();
        }
        return parent;
    }

}
