/*
 * A partial ScriptEngineFactory whose name and version getters each look up the matching standard
 * ScriptEngine key through getParameter; subclasses supply getParameter and the remaining factory
 * methods.
 */
package app.script;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineFactory;

public abstract class ScriptEngineFactoryBase implements ScriptEngineFactory {

    public String getEngineName() {
        // Every getter casts the parameter to String, so a subclass that returns another type for
        // one of these keys makes that getter throw ClassCastException.
        return (String) getParameter(ScriptEngine.ENGINE);
    }

    public String getEngineVersion() {
        return (String) getParameter(ScriptEngine.ENGINE_VERSION);
    }

    public String getLanguageName() {
        return (String) getParameter(ScriptEngine.LANGUAGE);
    }

    public String getLanguageVersion() {
        return (String) getParameter(ScriptEngine.LANGUAGE_VERSION);
    }

    public String getName() {
        return (String) getParameter(ScriptEngine.NAME);
    }
}
