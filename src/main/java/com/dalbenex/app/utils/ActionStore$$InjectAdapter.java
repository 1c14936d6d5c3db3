/*
 * Dagger binding that builds ActionStore from twelve other bindings. The linker first calls
 * attach, which resolves each dependency by its key string. get or newInstance then reads a value
 * from every dependency binding and passes them to the ActionStore constructor. The four action
 * maps and the four id lists share generic types, so only their Named qualifiers keep them apart.
 */
package com.dalbenex.app.utils;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class ActionStore$$InjectAdapter extends Binding<ActionStore> implements Provider<ActionStore> {
	/**
	 * Each field stays null until attach() runs, so get() must not be called before linking.
	 */
	private Binding<android.content.Context> context;
	/**
	 * These four maps have one identical type; each field is tied to its map only through the
	 * Named value in the key requested in attach.
	 */
	private Binding<java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>> quickActions;
	private Binding<java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>> socialActions;
	private Binding<java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>> toolActions;
	private Binding<java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>> clipboardActions;
	private Binding<java.util.List<java.lang.Integer>> quickIds;
	private Binding<java.util.List<java.lang.Integer>> socialIds;
	private Binding<java.util.List<java.lang.Integer>> toolIds;
	private Binding<java.util.List<java.lang.Integer>> clipboardIds;
	private Binding<com.dalbenex.app.utils.SubactionFactory> subactionFactory;
	private Binding<com.dalbenex.app.utils.ActionFactory> actionFactory;
	private Binding<com.dalbenex.app.utils.SettingsHandler> settingsHandler;
	    
    public ActionStore$$InjectAdapter() {
       // The first string is the provide key and the second the members-injection key. true marks
       // the binding as a singleton, and ActionStore.class is recorded as what requires it.
       super("com.dalbenex.app.utils.ActionStore",
             "members/com.dalbenex.app.utils.ActionStore",
             true,
             ActionStore.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        // The key string must match the provider's qualifier and type exactly, or linking fails
        // for this binding.
        context = (Binding<android.content.Context>) linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", ActionStore.class, getClass().getClassLoader());
        // quick, social, tool and clipboard are the only difference between these four requests.
        // Swapping two of the values swaps the maps ActionStore receives, with no error at link
        // time.
        quickActions = (Binding<java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>>) linker.requestBinding("@javax.inject.Named(value=quick)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", ActionStore.class, getClass().getClassLoader());
        socialActions = (Binding<java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>>) linker.requestBinding("@javax.inject.Named(value=social)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", ActionStore.class, getClass().getClassLoader());
        toolActions = (Binding<java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>>) linker.requestBinding("@javax.inject.Named(value=tool)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", ActionStore.class, getClass().getClassLoader());
        clipboardActions = (Binding<java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>>) linker.requestBinding("@javax.inject.Named(value=clipboard)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", ActionStore.class, getClass().getClassLoader());

        // The id lists reuse the four Named values with a List<Integer> type, so their keys differ
        // from the map keys even though the qualifiers are the same.
        quickIds = (Binding<java.util.List<java.lang.Integer>>) linker.requestBinding("@javax.inject.Named(value=quick)/java.util.List<java.lang.Integer>", ActionStore.class, getClass().getClassLoader());
        socialIds = (Binding<java.util.List<java.lang.Integer>>) linker.requestBinding("@javax.inject.Named(value=social)/java.util.List<java.lang.Integer>", ActionStore.class, getClass().getClassLoader());
        toolIds = (Binding<java.util.List<java.lang.Integer>>) linker.requestBinding("@javax.inject.Named(value=tool)/java.util.List<java.lang.Integer>", ActionStore.class, getClass().getClassLoader());
        clipboardIds = (Binding<java.util.List<java.lang.Integer>>) linker.requestBinding("@javax.inject.Named(value=clipboard)/java.util.List<java.lang.Integer>", ActionStore.class, getClass().getClassLoader());

        // Unqualified keys consist of the fully qualified class name alone, so only a binding
        // without a qualifier satisfies them.
        subactionFactory = (Binding<com.dalbenex.app.utils.SubactionFactory>) linker.requestBinding("com.dalbenex.app.utils.SubactionFactory", ActionStore.class, getClass().getClassLoader());
        actionFactory = (Binding<com.dalbenex.app.utils.ActionFactory>) linker.requestBinding("com.dalbenex.app.utils.ActionFactory", ActionStore.class, getClass().getClassLoader());
        settingsHandler = (Binding<SettingsHandler>) linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", ActionStore.class, getClass().getClassLoader());
    }

    @Override
    public ActionStore get() {
        // get builds a new ActionStore on every call; reuse of one instance depends on the
        // singleton flag passed to the super constructor.
        return newInstance();
    }

    /**
     * Creates a ActionStore.
     */
    public ActionStore newInstance() {
        // Arguments are positional and must follow the ActionStore constructor's parameter
        // order; several share a type, so a wrong order still compiles.
        ActionStore result = new ActionStore(context.get(), quickActions.get(), socialActions.get(), toolActions.get(), clipboardActions.get(),
                quickIds.get(), socialIds.get(), toolIds.get(), clipboardIds.get(), subactionFactory.get(), actionFactory.get(), settingsHandler.get());
        return result;
    }
}
