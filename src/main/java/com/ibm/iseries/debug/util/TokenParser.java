/*
 * Splits a line into tokens using a table-driven state machine: names made of ASCII letters and
 * digits, one-character symbols, and quoted strings. setParseContent loads the content and resets
 * the position to zero. next and peek then call a lazily built DFAScanner, which sorts each
 * character into a class through CParser and looks up the following state in a table indexed by
 * state and class. Negative table entries end a token, and the returned Token carries the index
 * where scanning resumes, which next stores as the position. Changing either flag or the content
 * discards the cached scanner, so the new settings apply from the following peek or next.
 */
package com.ibm.iseries.debug.util;

import java.text.ParseException;

public class TokenParser
{
	//Character parser
    protected static class CParser
    {
        /**
         * Class codes CT_CHAR through CT_END double as column indexes into the scanner tables;
         * scan turns CT_UNKNOWN into CT_STRING or throws before it could index a table.
         */
        static final int CT_CHAR = 0;
        static final int CT_SINGLE = 1;
        static final int CT_SPACE = 2;
        static final int CT_STRING = 3;
        static final int CT_END = 4;
        static final int CT_UNKNOWN = 5;
        static final char EN_CHAR_NEWLINE = '\n';
        static final char EN_CHAR_ENTER = '\r';
        static final char EN_CHAR_SPACE = ' ';
        static final char EN_CHAR_TAB = '\t';
        /**
         * The ideographic space is classed with tab and space as a blank.
         */
        static final char CN_CHAR_SPACE = '\u3000';

        /**
         * CR and LF end a line; the listed punctuation, including '_' and '-', each forms a
         * one-character symbol, so names hold only ASCII letters and digits; any other character,
         * such as an accented letter, is CT_UNKNOWN.
         */
        public int getCharType(char ch)
        {
            switch(ch)
            {
            case EN_CHAR_ENTER:
            case EN_CHAR_NEWLINE:
                return CT_END;
            case EN_CHAR_TAB:
            case EN_CHAR_SPACE:
            case CN_CHAR_SPACE:
                return CT_SPACE;
            case '(':
            case ')':
            case '{':
            case '}':
            case '[':
            case ']':
            case '.':
            case ',':
            case ':':
            case ';':
            case '/':
            case '*':
            case '@':
            case '#':
            case '%':
            case '&':
            case '$':
            case '=':
            case '-':
            case '_':
            case '?':
                return CT_SINGLE;
            case '"':
            case '\'':
                return CT_STRING;
            default:
                if(ch>='a' && ch<='z'|| ch >= 'A' && ch <= 'Z' || ch >= '0' && ch <= '9')
                    return CT_CHAR;
                else
                    return CT_UNKNOWN;
            }
        }
    }

    protected static class DFAScanner
    {
        /**
         * Non-negative states are table rows; negative ones end a token, and SS_BAD rejects the
         * input.
         */
        static final int SS_INIT = 0;
        static final int SS_SKIP = 1;
        static final int SS_VAR = 2;
        static final int SS_STR = 3;
        static final int SS_OUT_NAME = -1;
        static final int SS_OUT_SYM = -2;
        static final int SS_OUT_STRING = -3;
        static final int SS_BAD = -4;
        /**
         * Table dimensions: four state rows by five character-class columns.
         */
        static final int SS_ARRAY_H = 4;
        static final int SS_ARRAY_W = 5;

        /**
         * Blanks and line ends met before a token are skipped; any non-letter ends a name without
         * being consumed; inside a string everything stays in SS_STR except a quote, which may
         * close it, and a line end, whose entry getScanner overwrites.
         */
        static int[][] ScanState_NotAllowSpaceOutput = {
            { SS_VAR, SS_OUT_SYM, SS_SKIP, SS_STR, SS_SKIP }, //SS_INIT
            { SS_VAR, SS_OUT_SYM, SS_SKIP, SS_STR, SS_SKIP }, //SS_SKIP
            { SS_VAR, SS_OUT_NAME, SS_OUT_NAME, SS_OUT_NAME, SS_OUT_NAME }, //SS_VAR
            { SS_STR, SS_STR, SS_STR, SS_OUT_STRING, SS_BAD } //SS_STR
        };
        /**
         * Differs from the table above only in that a blank met before a token is emitted as a
         * one-character symbol.
         */
        static int[][] ScanState_AllowSpaceOutput = {
            { SS_VAR, SS_OUT_SYM, SS_OUT_SYM, SS_STR, SS_SKIP }, //SS_INIT
            { SS_VAR, SS_OUT_SYM, SS_OUT_SYM, SS_STR, SS_SKIP }, //SS_SKIP
            { SS_VAR, SS_OUT_NAME, SS_OUT_NAME, SS_OUT_NAME, SS_OUT_NAME }, //SS_VAR
            { SS_STR, SS_STR, SS_STR, SS_OUT_STRING, SS_BAD } //SS_STR
        };

		protected CParser charParser;
        private final int[][] ScanState;
        private String parseContent;
        /**
         * Content length; scan reads only characters below this index.
         */
        private int maxLength;

		public DFAScanner(CParser cp, int[][] ss, String pc, int ml)
		{
			charParser = cp;
			ScanState = ss;
			parseContent = pc;
			maxLength = ml;
		}

        /**
         * Returns null when pos is at or past the end or only blanks and line ends remain. Trace
         * of "ab(c": from 0, 'a' and 'b' stay in SS_VAR and '(' yields name "ab" with endPos 2;
         * scan(2) yields symbol "(" with endPos 3; scan(3) runs out in SS_VAR and yields name "c"
         * with endPos 4.
         */
        public Token scan(int pos) throws ParseException
        {
            int startPos = pos;
            int tokenType = -1;
            int endPos = -1, charType = 0, prevState = 0, state = SS_INIT, newState;
            char quoteChar, ch;
            String token = null;
            if(pos >= maxLength)
                return null;
            ch = 0;
            quoteChar = 0;
            // Get SS_INIT tokens
            while(token == null && pos<maxLength)
            {
                ch = parseContent.charAt(pos);
                charType = charParser.getCharType(ch);
                if(charType == CParser.CT_UNKNOWN)
                {
                    // unknown characters are only allowed inside a quoted string
                    if(state == SS_STR)
                        charType = CParser.CT_STRING;
                    else
                        throw new ParseException(parseContent, pos);
                }
				// The state before the transition lets the SS_OUT_STRING case confirm that the
				// quote arrived inside a string.
				prevState = state;
                // An unknown character inside a string arrives here as CT_STRING; SS_OUT_STRING
                // then finds it differs from the opening quote and stays in SS_STR.
                newState = ScanState[state][charType];
                switch(newState)
                {
                case SS_BAD:
                    throw new ParseException(parseContent, pos);
                // The delimiter at pos is not part of the name and is not consumed, so the next
                // scan starts on it.
                case SS_OUT_NAME:
                    endPos = pos;
                    tokenType = Token.TT_NAME;
                    token = parseContent.substring(startPos, endPos);
                    break;
                case SS_OUT_SYM:
                    endPos = pos + 1;
                    tokenType = Token.TT_SYM;
                    token = parseContent.substring(startPos, endPos);
                    break;
                // A quote unlike the opening one, such as the apostrophe in a double-quoted it's,
                // is sent back to SS_STR; a matching quote yields the text between the quotes,
                // without them, with endPos just past the closing quote.
                case SS_OUT_STRING:
                    if(charType == CParser.CT_STRING)
                    {
                        //Must be SS_STR to get this state
                        if(prevState == SS_STR)
                        {
                            if(quoteChar != 0)
                            {
                                if(quoteChar != ch)
                                    newState = SS_STR;
                                else
                                {
                                    endPos = pos + 1;
                                    tokenType = Token.TT_STRING;
                                    token = parseContent.substring(startPos + 1, endPos - 1);
                                }
                            }
                            else
                                throw new ParseException(parseContent, pos);
                        }
                        else
                            throw new ParseException(parseContent, pos);
                    }
                    else
                    throw new ParseException(parseContent, pos);
                    break;
                // Each skipped blank moves the token start forward, so the substring of a later
                // name or symbol begins at its first real character.
                case SS_SKIP:
                    startPos++;
                    break;
                case SS_STR:
                    // The first quote seen fixes which quote character must close the string.
                    if(quoteChar == 0)
                    {
                        if(charType == CParser.CT_STRING)
                            quoteChar = ch;
                        else
                            throw new ParseException(parseContent, pos);
                    }
                }
                state = newState;
                pos++;
            }
            // Content ran out before a token ended. Only SS_SKIP, SS_VAR or SS_STR can remain,
            // since every output state sets a token. An unclosed string becomes TT_BAD with its
            // opening quote kept: a double quote followed by abc gives a four-character value with
            // endPos 4.
            if(token == null)
            {
                if(state == SS_SKIP)
                    return null;
                endPos = maxLength;
                if(state == SS_VAR)
                    tokenType = Token.TT_NAME;
                else
                    tokenType = Token.TT_BAD;
                token = parseContent.substring(startPos, endPos);
            }
            return new Token(tokenType, token, endPos);
        }
    }


	/**
	 * Token produced by the scanner.
	 */
    public static class Token
    {
        /**
         * Of these codes, scan assigns TT_BAD, TT_SYM, TT_NAME and TT_STRING.
         */
        public static final int TT_BAD = 0;
        public static final int TT_SYM = 1;
        public static final int TT_NAME = 2;
        public static final int TT_STRING = 3;
        public static final int TT_VAR = 4;
        public static final int TT_MACRO = 5;

        /**
         * Any code outside the listed ones falls into the default shared with TT_BAD and gives
         * 'B'.
         */
        public static char getType(int tokenType)
        {
            switch(tokenType)
            {
                default:
                case TT_BAD:
                    return 'B';
                case TT_SYM:
                    return 'S';
                case TT_NAME:
                    return 'N';
                case TT_STRING:
                    return 'T';
                case TT_VAR:
                    return 'V';
                case TT_MACRO:
                    return 'M';
            }
        }

        public final int type;
        public final String value;
        /**
         * For names this is the delimiter's index; for symbols and strings it is one past the last
         * consumed character.
         */
        public final int endPos;

        public Token(int type, String value, int endPos)
        {
            this.type = type;
            this.value = value;
            this.endPos = endPos;
        }
    }

    /**
     * The scanner associated with this parser.
     */
	protected DFAScanner m_oScanner = null;

	/**
	 * Current position in the line being parsed.
	 */
	protected int m_nCurPos;

	/**
	 * The string being parsed.
	 */
	protected String m_sParseContent;

	/**
	 * The length of the string being parsed.
	 */
	protected int m_nMaxLength;

	/**
	 * Allow line returns inside quoted strings without an error
	 */
	protected boolean m_bIsAllowLineReturn = false;

	/**
	 * Allow spaces to be returned as symbols
	 */
	protected boolean m_bIsAllowSpaceOutput = false;

	/**
	 * Return each space of a run as its own symbol instead of collapsing the run
	 */
	protected boolean m_bIsAllowMultiSpaceOutput = false;

	/**
	 * Get the character parser for this token parser.
	 */
	protected CParser getCharParser()
	{
		// Called once per scanner build; a subclass can override it to change the character
		// classes.
		return new CParser();
	}

	/**
	 * Get the DFAScanner for this parser.
	 */
    protected DFAScanner getScanner()
    {
		if (m_oScanner == null)
		{
			// The static rows are copied into a new array because the SS_STR line-end entry is
			// written below; writing into the shared static tables would change them for every
			// parser.
			int[][] scanState = new int[DFAScanner.SS_ARRAY_H][DFAScanner.SS_ARRAY_W];
			if (m_bIsAllowSpaceOutput)
			{
				for(int i = 0; i < DFAScanner.SS_ARRAY_H; ++i)
					System.arraycopy(DFAScanner.ScanState_AllowSpaceOutput[i], 0, scanState[i], 0, DFAScanner.SS_ARRAY_W);
			}
			else
			{
				for(int i = 0; i < DFAScanner.SS_ARRAY_H; ++i)
					System.arraycopy(DFAScanner.ScanState_NotAllowSpaceOutput[i], 0, scanState[i], 0, DFAScanner.SS_ARRAY_W);
			}
			// A line end inside quotes either continues the string or makes scan throw
			// ParseException at that position.
			if (m_bIsAllowLineReturn)
				scanState[DFAScanner.SS_STR][CParser.CT_END] = DFAScanner.SS_STR;
			else
				scanState[DFAScanner.SS_STR][CParser.CT_END] = DFAScanner.SS_BAD;

            // The scanner keeps the content and length current at this point; the flag setters
            // and setParseContent clear this cache.
            m_oScanner = new DFAScanner(getCharParser(), scanState, m_sParseContent, m_nMaxLength);
		}
		return m_oScanner;
	}

	/*
	 * Does the given token look like a space token?
	 */
	public boolean isSpaceToken(Token token)
	{
        // Space symbols occur only with space output on, since the other table skips blanks.
        return ((token.type == Token.TT_SYM) && (token.value.length() == 1)
			&& (getScanner().charParser.getCharType(token.value.charAt(0)) == CParser.CT_SPACE));
	}

	/**
	 * Get the next token stream.
	 */
	public Token next() throws ParseException
	{
		Token token = peek();
		// At the end of content the position is parked at the length, so further calls keep
		// returning null.
		m_nCurPos = (token == null) ? m_nMaxLength : token.endPos;
		return token;
	}

	/**
	 * Peek at the next token in the stream.
	 */
	public Token peek() throws ParseException
	{
		Token token = getScanner().scan(m_nCurPos);
		// Unless each space is to be its own symbol, a run of space symbols collapses to its last
		// one, whose endPos lies past the run. In "a   b", after name a, scans at 1, 2 and 3 give
		// spaces and 4 gives name b, so peek returns the space at 3 with endPos 4. A look-ahead
		// scan can also throw, for example on an unknown character after the run.
		if (! m_bIsAllowMultiSpaceOutput && (token != null) && isSpaceToken(token))
		{
			Token nextToken = getScanner().scan(token.endPos);
			while ((nextToken != null) && isSpaceToken(nextToken))
			{
				token = nextToken;
				nextToken = getScanner().scan(nextToken.endPos);
			}
 		}
		return token;
	}

	/**
	 * Set the flag that allows line returns inside quoted strings
	 */
	public void setAllowLineReturn(boolean b)
	{
		// The next peek or next rebuilds the tables with the new flag; the position is kept.
		m_oScanner = null;
		m_bIsAllowLineReturn = b;
	}

	/**
	 * Set the flag that allows spaces as to be returned as symbols
	 */
	public void setAllowSpaceOutput(boolean b, boolean bWithSequence)
	{
		m_oScanner = null;
		m_bIsAllowSpaceOutput = b;
		// bWithSequence only matters when b is true, since only then are spaces emitted.
		m_bIsAllowMultiSpaceOutput = bWithSequence;
	}

	/**
	 * Set the line to be parsed.
	 */
	public void setParseContent(String s)
	{
		// A null argument is treated as empty. Before the first call the content is null and the
		// length 0, so scan returns null at position 0 without reading it.
		m_sParseContent = (s == null) ? "" : s;
		m_oScanner = null;
		m_nCurPos = 0;
		m_nMaxLength = m_sParseContent.length();
	}
}
