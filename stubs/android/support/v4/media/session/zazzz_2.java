// Stand-in for the R8-outlined static helpers of kotlin-reflect's ClassicTypeSystemContext that
// FidInstallationManager's type context calls; they answer nothing (null, false, 0).
package android.support.v4.media.session;

/**
 * Each static helper ignores its arguments, the two void ones do nothing at all, and the private
 * constructor keeps the class from being instantiated.
 */
public final class zazzz_2 {
    private zazzz_2() {}
    public static markers.CapturedTypeMarker ZAaA(Object p0, Object p1) { return null; }
    public static typesystem.SimpleType zazzz(Object p0) { return null; }
    public static typesystem.UnwrappedType aAAa(Object p0, Object p1, Object p2) { return null; }
    public static int ASsSA(Object p0) { return 0; }
    public static java.util.Set<?> aAsASa(Object p0, Object p1) { return null; }
    public static void SzASSAZZ(Object p0) { }
    public static typesystem.FlexibleType SaZzasz(Object p0) { return null; }
    public static typemodel.TypeArgumentList SzSzZzZ(Object p0) { return null; }
    public static types.ClassicTypeConstructor sSAzazAsAa(Object p0) { return null; }
    public static boolean ZAaaS(Object p0) { return false; }
    public static boolean ZAsaaA(Object p0) { return false; }
    public static typesystem.SimpleType ZSzs(Object p0) { return null; }
    public static boolean ZsZAs(Object p0, Object p1) { return false; }
    public static typecheck.CapturedTypeConstructorRef sZsZSzzz(Object p0) { return null; }
    public static java.util.Collection<?> AaZss(Object p0) { return null; }
    public static boolean AZzZs(Object p0) { return false; }
    public static typesystem.UnwrappedType SSszA(Object p0) { return null; }
    public static boolean SsZzzA(Object p0) { return false; }
    public static boolean sZsazAZ(Object p0) { return false; }
    public static typesystem.SimpleType SzaAAzzsa(Object p0) { return null; }
    public static void AaazSZ(Object p0) { }
    public static typesystem.SimpleType ZAZszSaAsZ(Object p0, Object p1) { return null; }
    public static typecheck.SupertypesPolicy sZaAz(Object p0, Object p1) { return null; }
    public static boolean ZzZZAA(Object p0) { return false; }
    public static boolean ZSAaSAsaS(Object p0) { return false; }
    public static typesystem.SimpleType ZzZZSaAAZ(Object p0) { return null; }
    public static types.TypeProjection sAAaSa(Object p0, Object p1) { return null; }
    public static types.TypeProjection zzzas(Object p0) { return null; }
    public static boolean ZSza(Object p0) { return false; }
    public static boolean ZSAzasS(Object p0) { return false; }
    public static types.DynamicTypeRef zAssA(Object p0) { return null; }
    public static boolean AszSa(Object p0) { return false; }
    public static typesystem.UnwrappedType sAssAZ(Object p0) { return null; }
    public static types.NotNullTypeRef SszAaS(Object p0) { return null; }
    public static int SzZZSa(Object p0) { return 0; }
    public static descriptors.ParameterDescriptor AZaZ(Object p0, Object p1) { return null; }
    public static typesystem.SimpleType aASaSaA(Object p0) { return null; }
    public static boolean ZAAZzZ(Object p0) { return false; }
    public static boolean ssSsSaa(Object p0, Object p1) { return false; }
    public static boolean aZSz(Object p0, Object p1) { return false; }
    public static int AZSzZaSaZS(Object p0) { return 0; }
    public static typemodel.TypeMarker sssZzZ(Object p0, Object p1) { return null; }
    public static boolean ZsaSsszz(Object p0) { return false; }
    public static typesystem.UnwrappedType sAzsS(Object p0) { return null; }
    public static int sZASAaZ(Object p0) { return 0; }
}
