/*
 * Stand-in for the element type of kotlinx-coroutines' InlineList (an internal list node class),
 * the parameter type of app/support/AppSupport.appendToInlineList. No member is called on it.
 * No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.internal;

public abstract class g_2 {
}
