// Stand-in for datatransport's ForcedSender (the transport its send task captures).
package scheduling

class ForcedSender(val transport: Any?)
