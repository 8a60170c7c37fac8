/*
 * Contract for a class-like declaration, exposing its kind, several member scopes, constructors
 * including an unsubstituted primary one, supertypes, sealed subclasses, an optional companion and
 * value-class representation, visibility, type parameters and flags such as sealed, inline and
 * value. Every method is abstract, so building scopes is left to implementations; getMemberScope
 * alone takes a TypeSubstitution, unlike the unsubstituted and static variants.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CourseDescriptor extends ParameterizedClassifier, DeclarationContainer {
    @NotNull
    DescriptorKind getKind();

    @NotNull
    MemberScope getMemberScope(@NotNull TypeSubstitution substitution);

    @NotNull
    MemberScope getStaticScope();

    @NotNull
    MemberScope getUnsubstitutedMemberScope();

    @Nullable
    CourseDescriptor getContainingDeclaration();

    @NotNull
    List<ConstructorInfo> getConstructors();

    @NotNull
    ConstructorInfo getUnsubstitutedPrimaryConstructor();

    @Nullable
    AbstractFilter<CategoryInfo> getValueClassRepresentation();

    @NotNull
    Collection<ContextualCopyable> getSupertypes();

    @NotNull
    Collection<CourseDescriptor> getSealedSubclasses();

    @Override
    @NotNull
    DeclarationName getDeclarationName();

    @NotNull
    MemberScope getUnsubstitutedInnerClassesScope();

    @Nullable
    ContextualCopyable getCompanionObject();

    @Override
    @NotNull
    DescriptorVisibility getVisibility();

    boolean isActual();

    boolean isFun();

    boolean isInline();

    boolean isValue();

    @Override
    @NotNull
    CategoryInfo getCategoryInfo();

    @Override
    @NotNull
    List<TypeParameterInfo> getTypeParameters();

    @NotNull
    CourseDescriptor getOriginal();

    boolean isSealed();
}
