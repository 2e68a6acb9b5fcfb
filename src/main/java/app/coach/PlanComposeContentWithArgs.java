package app.coach;

/**
 * Entry point of DraletoCoachFragment in the fragment component: its Hilt base
 * (BaseCoachFragment) casts the generated component to it before injecting (FragmentComponent
 * implements it). It declares no members, so implementing it adds no behaviour.
 */
public interface PlanComposeContentWithArgs {
}
