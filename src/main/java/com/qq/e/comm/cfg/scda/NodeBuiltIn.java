/*
 * Base for FreeMarker built-ins that work on nodes. It evaluates the target expression, throws
 * NonNodeException when the value is not a TemplateNode, and otherwise passes the node to the
 * subclass's evaluateNode.
 */
package com.qq.e.comm.cfg.scda;

import freemarker.core.Environment;
import freemarker.core.NonNodeException;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModelException;

public abstract class NodeBuiltIn extends ExpressionBuiltIn {

    @Override
    public TemplateValue calculateResult(Environment env) throws TemplateException {
        TemplateValue model = target.eval(env);
        if (!(model instanceof TemplateNode)) {
            throw new NonNodeException(target, model, env);
        }
        return evaluateNode((TemplateNode) model, env);
    }

    public abstract TemplateValue evaluateNode(TemplateNode node, Environment env) throws TemplateModelException;

}
