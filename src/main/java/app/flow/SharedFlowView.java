package app.flow;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Extends StateFlow without adding any members.
 */
public interface SharedFlowView extends StateFlow {

}
