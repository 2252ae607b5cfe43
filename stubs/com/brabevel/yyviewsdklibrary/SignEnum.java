// Stand-in for the view library's SignEnum: the SHA-1 of the signing certificate each of the
// maker's apps is expected to carry, checked by YYSDK.isRightSign.
package com.brabevel.yyviewsdklibrary;

public enum SignEnum {
    // PLACEHOLDER: the maker's certificate SHA-1 is not known here. This value is no hex digest,
    // so no signing certificate matches it and the signature check fails for every build.
    haifei("PLACEHOLDER-UNKNOWN-CERTIFICATE-SHA1");

    private final String mSha1;

    SignEnum(String sha1) {
        mSha1 = sha1;
    }

    public String getSha1() {
        return mSha1;
    }
}
