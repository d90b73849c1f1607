package app.di;

/**
 * Declares no members beyond those of the interface it extends.
 */
public interface InjectorSubcomponent2 extends dagger.android.a_2 {

    public interface Builder extends dagger.android.a_2.a_3 {
    }
}
