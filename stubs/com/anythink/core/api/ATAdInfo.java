// Stand-in for the AnyThink (TopOn) SDK's com.anythink.core.api.ATAdInfo (details of a shown ad); no members are read.
package com.anythink.core.api;

public class ATAdInfo {
}
