// Stand-in for kotlin-reflect's NewCapturedTypeConstructor.
package captured

interface CapturedConstructorImpl
