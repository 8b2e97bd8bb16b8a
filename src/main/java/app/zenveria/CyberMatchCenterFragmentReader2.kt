package app.zenveria

import app.codec.CyberMatchCenterFragment

/**
 * Hands all parsing to CyberMatchCenterReader, using the same reader it was given.
 */
object CyberMatchCenterFragmentReader2 : (y1.j_2) -> CyberMatchCenterFragment {
    override fun invoke(reader: y1.j_2): CyberMatchCenterFragment {
        CyberMatchCenterFragment.FIELDS
        return CyberMatchCenterFragment.CyberMatchCenterReader.read(reader)
    }
}
