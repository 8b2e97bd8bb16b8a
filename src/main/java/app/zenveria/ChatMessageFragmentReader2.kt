package app.zenveria

import app.codec.TeamSearchFragment

/**
 * Each call builds a new TeamSearchFragment directly from the given reader.
 */
object ChatMessageFragmentReader2 : (y1.j_2) -> Any? {

    override fun invoke(reader: y1.j_2): Any? {
      return TeamSearchFragment(reader)
    }

}
