/*
 * Abstract type that joins BaseTask with Lifecycle2 and adds no members of its own.
 */
package app.dispatch2;

import yd.BaseTask;
import yd.Lifecycle2;

public abstract class BaseDispatcher extends BaseTask implements Lifecycle2 {}
