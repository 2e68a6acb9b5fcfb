/*
 * Wraps a zero-argument function around two untyped captured values and an integer tag. `invoke`
 * casts both captures to the types its tag expects and runs that tag's body. The bodies are
 * unrelated: view-model factory lookup, drag-and-drop cleanup, wheel view setup, reflection
 * lookups and built-in type construction. Two secondary constructors fix the tag for their
 * callers. Whoever builds an instance must pair the tag with captures of the matching types, or
 * `invoke` fails with a ClassCastException.
 */
package lambdas

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import annotations.EntryFormatter
import builtins.BuiltInClassFactory
import builtins.BuiltInsCustomizer
import builtins.CloneableMemberScope
import builtins.JvmBuiltInsHolder
import checker.SupertypeRefinement
import checker.TypeRefiner
import classids.ClassIdLookup
import coach.CoachUiState
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderBlockFiveFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.AppearanceFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsInterestFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsOnboardingFragment
import declarations.ClassDeclaration
import declarations.ClassLookup
import declarations.ConstructorDeclaration
import declarations.DescriptorKind
import declarations.FunctionDeclaration
import declarations.ModalityKind
import descriptors.DeferredType
import descriptors.ElementDescriptor
import descriptors.ResolvedType
import drawing.DrawBlockNode
import drawing.DrawTarget
import geometry.DragOffset
import graphics.OutlineSource
import inlining.InlineClassChecks
import healthconnect.FitIntegrationDialogFragment
import javaclasses.LazyJavaClass
import javacomponents.JavaComponents
import javaresolve.JavaResolveContext
import jvmtypes.TypeDescriptors
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.launch
import layout.LayoutMarker
import metadata.ClassIdRequest
import metadata.EntryProto
import modules.SyntheticClassDescriptor
import names.SimpleName
import navigation.BackStackEntry
import navigation.NavigationController
import navigation.NavigationPopper
import offsets.EndOffset
import reflection.LazyTypeFactory
import reflection.MemberRenderer
import reflection.ReflectedFunction
import reflection.ResolutionException
import reflection.SignatureMapper
import reflection.TypeArgumentMapper
import app.lazylist.ExposedSettingsState
import app.lazylist.ProfileSaveAction
import reorder.ReorderDragHandler
import app.lazylist.SettingsSaveJob
import state.ObservableState
import storage.Storage
import suppliers.SettingsSupplier
import text.TextMatcher
import wheel.WheelListener
import app.wheel.WheelPicker
import app.wheel.WheelRecyclerView

/**
 * `first` and `second` are cast only inside `invoke`, so their types depend entirely on `tag`;
 * tags 0 to 28 have their own branch and every other value falls to the `else` branch.
 */
class SwitchLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val tag: Int) :
    Lambda<Any?>(0), () -> Any? {

    /**
     * Pins tag 2, so invoking this instance marks the given back-stack entry complete on the
     * controller.
     */
    constructor(controller: NavigationController, entry: BackStackEntry, flag: Boolean) : this(controller, entry, 2)

    /**
     * Pins tag 16; branch 16 checks `computeJavaType` only against null, to decide whether each
     * type argument gets a Java type supplier.
     */
    constructor(type: TypeArgumentMapper, computeJavaType: (() -> Any?)?) : this(type, computeJavaType, 16)

    /**
     * Branches that only cause side effects end with an explicit `Unit` so that every tag yields a
     * value for the `() -> Any?` contract.
     */
    override fun invoke(): Any? = when (tag) {
        // Loads annotations for the requested class id, resolving names through the name resolver
        // of the same context that supplies the loader.
        0 -> (first as ChartEffectBlock).context.components.annotationLoader.loadAnnotations(
            second as ClassIdRequest,
            first.context.nameResolver
        )
        // Loads annotations for the entry within the captured container and copies the result into
        // a list.
        1 -> (first as CoachUiState).context.components.annotationLoader.loadEntryAnnotations(
            first.container,
            second as EntryProto
        ).toList()
        2 -> {
            (first as NavigationController).markComplete(second as BackStackEntry)
            Unit
        }
        // If the lazily obtained owner provides a default factory, that factory wins; otherwise
        // the fragment's own factory is used. `ownerFactory` below applies the same rule.
        3 -> ((second as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (first as FitIntegrationDialogFragment).defaultViewModelProviderFactory
        // The deferred computation runs on every call and its type goes through the given refiner;
        // nothing is cached here.
        4 -> (first as TypeRefiner)
            .refineType(((second as DeferredType).computation as () -> Any?).invoke()) as ResolvedType
        // Finishes a drag: it saves the pending state, resets all drag tracking, launches a
        // profile save and only then runs the caller's callback.
        5 -> {
            val a = (first as ReorderDragHandler).state
            // Both values are read before the drag fields are reset further down, so they describe
            // the item as it was while being dragged.
            val oldPos = a.draggedItem()?.let { EndOffset(it.offset()) }
            val newPos = a.draggedItem()?.index
            val vA = a.draggedKey
            // Only when an item was actually being dragged does its key move to `pendingKey` and a
            // save job start with the current offset.
            if (newPos != null) {
                val s = vA.value
                a.pendingKey.value = s
                a.scope.launch(block = SettingsSaveJob(a, a.currentOffset(), null))
            }
            a.dragDelta.value = DragOffset(0L)
            vA.value = null
            // With no dragged item, `oldPos` is null and the end offset becomes `EndOffset(0L)`.
            a.endOffset.value = EndOffset(oldPos?.packedValue ?: 0L)
            a.snapshot.scope.launch(block = ProfileSaveAction(a.snapshot, null))
            a.targetItem.value = null
            a.targetKey.value = null
            (second as () -> Unit).invoke()
            Unit
        }
        // Compares the given key with the key being dragged; a null key matches when nothing is
        // being dragged.
        6 -> (first as String?) == (second as ExposedSettingsState).draggedKey.value
        // Divides the value produced by the first state's function by the second state's value
        // taken in thousandths. For example, 500 and 2000 give 500 / (2000 / 1000) = 250. A zero
        // divisor yields Infinity or NaN, because this is float division.
        7 -> (((first as ObservableState).value as () -> Any?).invoke() as Number)
            .toFloat() / (((second as ObservableState).value as Number).toFloat() / 1E3f)
        // Pops the given entry from the popper's state, passing `false` as the second argument.
        8 -> {
            (first as NavigationPopper).state().pop(second as BackStackEntry, false)
            Unit
        }
        // A null supertype list counts as empty, and each supertype is refined with the captured
        // refiner.
        9 -> ((first as SupertypeRefinement).supertypes.value as List<ElementDescriptor>? ?: emptyList())
            .map { it.refine(second as TypeRefiner) }
        // Creates a wheel list for the picker and hooks the picker up as its wheel listener.
        10 -> WheelRecyclerView(first as Context)
            .also {
                second as WheelPicker
                second.addView(it)
                // Android's `addView` without explicit params gives the child default layout
                // params, so `layoutParams` is non-null only after the call above.
                it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.setWheelListener(second)
                it.addListener(WheelListener())
            }
        // Clears the scrolling flag before running the optional callback, so the callback sees the
        // list as stopped.
        11 -> {
            (first as WheelRecyclerView).isScrolling = false
            (second as (() -> Unit)?)?.invoke()
            Unit
        }
        // Flips the boolean state and flags the layout marker for an update.
        12 -> {
            val toggle = first as ObservableState
            toggle.value = !(toggle.value as Boolean)
            (second as LayoutMarker).needsUpdate = true
            Unit
        }
        // Runs the node's draw block against the given target.
        13 -> {
            (first as DrawBlockNode).block.invoke(second as DrawTarget)
            Unit
        }
        // The current outline is written into the shared reference, where the caller reads it
        // after invoking.
        14 -> {
            (second as OutlineSource).currentOutline()
                .also { (first as Ref.ObjectRef<Any?>).element = it }
            Unit
        }
        // Resolves exactly one declaration in the container by name and JVM signature; the name
        // "<init>" selects constructors instead of named functions.
        15 -> (first as ReflectedFunction).let { function ->
            val container = function.container
            val name = second as String
            val signature = function.signature
            val descriptors: Collection<*>
            val matches: ArrayList<Any?>
            if (name == "<init>") {
                descriptors = container.constructorDescriptors().toList()
                matches = descriptors.filterTo(ArrayList<Any?>()) { descriptor ->
                    val constructor = descriptor as ConstructorDeclaration
                    // Constructors of inline classes get the class descriptor appended to their JVM signature
                    val jvmSignature =
                        if (constructor.isPrimary() && InlineClassChecks.isInlineClass(constructor.containingDeclaration)) {
                            // For example, a raw signature "constructor-impl(I)V" loses its
                            // trailing "V" and gets the class's descriptor appended in its place;
                            // any other shape fails `require` with IllegalArgumentException.
                            val raw = SignatureMapper.mapSignature(constructor).asString()
                            require(raw.startsWith("constructor-impl") && raw.endsWith(")V")) {
                                "Invalid signature of $constructor: $raw"
                            }
                            raw.removeSuffix("V") + TypeDescriptors.forClassName(
                                ClassIdLookup.classIdOf(constructor.containingDeclaration)!!.asString()
                            )
                        } else {
                            SignatureMapper.mapSignature(constructor).asString()
                        }
                    jvmSignature == signature
                }
            } else {
                descriptors = container.functionsNamed(SimpleName.identifier(name))
                matches = descriptors.filterTo(ArrayList<Any?>()) {
                    SignatureMapper.mapSignature(it as FunctionDeclaration).asString() == signature
                }
            }
            // Both zero and several matches fail; the message lists every candidate, or says "no
            // members found" when the container has none.
            if (matches.size != 1) {
                val rendered = descriptors.joinToString("\n", transform = MemberRenderer.render)
                throw ResolutionException(
                    "Function '" + name + "' (JVM signature: " + signature + ") not resolved in " + container + ':' +
                            (if (rendered.length == 0) " no members found" else "\n" + rendered)
                )
            }
            // `single()` cannot throw here because the size check above guarantees exactly one
            // match.
            matches.single() as FunctionDeclaration
        }
        // Turns each type argument into a `KTypeProjection`; a type without arguments returns an
        // empty list without creating the lazy value.
        16 -> {
            (first as TypeArgumentMapper).let {
                val typeArguments = it.type.arguments()
                if (typeArguments.isEmpty())
                    emptyList<KTypeProjection>()
                else {
                    val parameterizedTypeArguments =
                        lazy(LazyThreadSafetyMode.PUBLICATION, LazyTypeFactory(it, 0))
                    typeArguments.mapIndexed { i, projection ->
                        if (projection.isStarProjection()) {
                            KTypeProjection.STAR
                        } else {
                            val argumentType = projection.type
                            // Each argument gets a Java type supplier only when `second` is
                            // non-null.
                            val javaType =
                                if (second != null) ArgumentJavaType(it, i, parameterizedTypeArguments) else null
                            val type = TypeArgumentMapper(argumentType, javaType)
                            // Projection ordinals 0, 1 and 2 map to invariant, in and out; any
                            // other ordinal throws.
                            when (projection.projectionKind().ordinal) {
                                0 -> KTypeProjection(KVariance.INVARIANT, type)
                                1 -> KTypeProjection(KVariance.IN, type)
                                2 -> KTypeProjection(KVariance.OUT, type)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
        }
        17 -> (second as Lazy<*>).ownerFactory(first as PayWallFragment)
        // Renders an annotation-style string; for example, an empty map gives "@" plus the
        // canonical name plus "()", and entries appear comma-separated inside the parentheses.
        18 -> StringBuilder().apply {
            append('@')
            append((first as Class<*>).canonicalName)
            (second as Map<*, *>).entries.joinTo(
                this,
                ", ",
                "(",
                ")",
                transform = EntryFormatter.instance
            )
        }.toString()
        19 -> (second as Lazy<*>).ownerFactory(first as AppearanceFragment)
        20 -> ((second as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (first as TeamsInterestFragment).defaultViewModelProviderFactory
        21 -> (second as Lazy<*>).ownerFactory(first as TeamsOnboardingFragment)
        // Builds an abstract synthetic interface named `cloneableName` whose only supertype is
        // Any. `initialize` runs after construction because the member scope needs the finished
        // descriptor itself.
        22 -> (first as BuiltInClassFactory).let { factory ->
            val module = factory.module
            val containingDeclaration = factory.computeContainingDeclaration.invoke(module)
            val storage = second as Storage
            SyntheticClassDescriptor(
                containingDeclaration,
                BuiltInClassFactory.cloneableName,
                ModalityKind.ABSTRACT,
                DescriptorKind.INTERFACE,
                listOf(module.builtIns.anyType()),
                storage
            )
                .also { it.initialize(CloneableMemberScope(storage, it), emptySet(), null) }
        }
        // Creates a customizer over the holder's built-ins module with the given storage and a
        // settings supplier created with 3.
        23 -> (first as JvmBuiltInsHolder).let {
            BuiltInsCustomizer(
                it.builtInsModule,
                second as Storage,
                SettingsSupplier(it, 3)
            )
        }
        // Looks up the cloneable class in the customizer's module, falling back to a not-found
        // provider backed by the given storage, and returns its default type.
        24 -> (first as BuiltInsCustomizer)
            .let {
                ClassLookup.findOrCreate(
                    it.moduleData().module,
                    BuiltInClassFactory.cloneableClassId,
                    NotFoundClassProvider(second as Storage, it.moduleData().module)
                ).defaultType()
            }
        // Builds a new component set holding the same references as the existing one, wraps it in
        // a new context with the same type parameter resolver and qualifiers, and creates a Java
        // class for the given declaration within that context.
        25 -> (first as LazyJavaClass).let { javaClassDescriptor ->
            val context = javaClassDescriptor.context
            val components = context.components
            val copiedComponents = JavaComponents(
                components.storage,
                components.javaClassFinder,
                components.kotlinClassFinder,
                components.deserializedResolver,
                components.signaturePropagator,
                components.errorReporter,
                components.javaResolverCache,
                components.propertyInitializerEvaluator,
                components.samConversionResolver,
                components.sourceElementFactory,
                components.moduleClassResolver,
                components.packagePartProvider,
                components.supertypeLoopChecker,
                components.module,
                components.reflectionTypes,
                components.annotationTypeQualifierResolver,
                components.signatureEnhancement,
                components.javaClassesTracker,
                components.settings,
                components.kotlinTypeChecker,
                components.typeEnhancementState,
                components.javaModuleResolver
            )
            val copiedContext = JavaResolveContext(
                copiedComponents,
                context.typeParameterResolver,
                context.defaultQualifiers
            )
            LazyJavaClass(
                copiedContext,
                javaClassDescriptor.containingDeclaration,
                javaClassDescriptor.sourceClass,
                second as ClassDeclaration
            )
        }
        26 -> (second as Lazy<*>).ownerFactory(first as ImportDataFlowFragment)
        27 -> (second as Lazy<*>).ownerFactory(first as PlanFragment)
        // Returns whatever the matcher produces for the given text.
        28 -> (first as TextMatcher).match(second as CharSequence)
        else -> (second as Lazy<*>).ownerFactory(first as MealPlanBuilderBlockFiveFragment)
    }

    /**
     * Shared by the fragment branches: the owner's default factory is preferred if the lazy value
     * provides one, otherwise the fragment's own factory is used.
     */
    private fun Lazy<*>.ownerFactory(o: HasDefaultViewModelProviderFactory): ViewModelProvider.Factory =
        (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: o.defaultViewModelProviderFactory
}
