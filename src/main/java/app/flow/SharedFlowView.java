package app.flow;

/**
 * Extends ValueFlow without adding any members.
 */
public interface SharedFlowView extends ValueFlow {

}
