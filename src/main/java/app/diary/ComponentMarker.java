/*
 * Empty marker type; InjectedFragmentOtherBase casts the generated component to it before reaching
 * the app component.
 */
package app.diary;

public interface ComponentMarker {
}
