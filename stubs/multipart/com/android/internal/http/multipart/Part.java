// Stand-in for the hidden framework class com.android.internal.http.multipart.Part: commons-httpclient's Part, which has the same sendParts/getBoundary.
package com.android.internal.http.multipart;

public abstract class Part extends org.apache.commons.httpclient.methods.multipart.Part {
}
