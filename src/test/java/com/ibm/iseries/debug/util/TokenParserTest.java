/*
 * Checks TokenParser's tokens, reusing one parser per test. scan sets the line and joins each
 * token's type letter and value until next returns null; for example, "br 12" gives "N[br]N[12]".
 * The tests cover spaces, line returns inside quotes, and characters outside the known set.
 */
package com.ibm.iseries.debug.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.text.ParseException;

import org.junit.Test;

public class TokenParserTest
{
	private static String scan(TokenParser parser, String line) throws ParseException
	{
		parser.setParseContent(line);
		StringBuffer out = new StringBuffer();
		TokenParser.Token token;
		while ((token = parser.next()) != null)
			out.append(TokenParser.Token.getType(token.type)).append('[').append(token.value).append(']');
		return out.toString();
	}

	@Test
	public void splitsALineAndThenASecondLineOnTheSameParser() throws ParseException
	{
		TokenParser parser = new TokenParser();
		parser.setParseContent("EVAL x(1) = 'a b'");
		// peek does not consume the token, and setParseContent in scan restarts the same line, so
		// EVAL is still the first token.
		assertEquals("EVAL", parser.peek().value);
		assertEquals("N[EVAL]N[x]S[(]N[1]S[)]S[=]T[a b]", scan(parser, "EVAL x(1) = 'a b'"));
		assertEquals("N[br]N[12]", scan(parser, "br 12"));
		// Once a line is used up, next keeps returning null.
		assertNull(parser.next());
	}

	@Test
	public void spacesAreSkippedOrOutputSingleOrAsARun() throws ParseException
	{
		TokenParser parser = new TokenParser();
		assertEquals("N[a]N[b]", scan(parser, "a \t b"));
		// By default, tab and the ideographic space U+3000 are skipped like a plain space.
		assertEquals("N[a]N[b]", scan(parser, "a\u3000b"));
		parser.setAllowSpaceOutput(true, false);
		// With only the first flag set, a run of spaces becomes one space token; the second flag
		// outputs each space separately and keeps U+3000 as itself.
		assertEquals("N[a]S[ ]N[b]", scan(parser, "a   b"));
		parser.setAllowSpaceOutput(true, true);
		assertEquals("N[a]S[ ]S[ ]S[ ]N[b]", scan(parser, "a   b"));
		assertEquals("N[a]S[\u3000]N[b]", scan(parser, "a\u3000b"));
	}

	@Test
	public void lineReturnInsideQuotesNeedsTheFlag() throws ParseException
	{
		TokenParser parser = new TokenParser();
		try
		{
			scan(parser, "'a\nb'");
			fail("line return accepted inside quotes");
		}
		catch (ParseException e)
		{
			// Offset 2 is the index of the line return in 'a\nb'.
			assertEquals(2, e.getErrorOffset());
		}
		parser.setAllowLineReturn(true);
		assertEquals("T[a\nb]", scan(parser, "'a\nb'"));
		assertEquals("N[a]N[b]", scan(parser, "a\nb"));
	}

	@Test
	public void unknownCharacterOnlyInsideQuotes() throws ParseException
	{
		TokenParser parser = new TokenParser();
		assertEquals("T[a!\"b]", scan(parser, "'a!\"b'"));
		// An unclosed quote gives a B token that keeps the opening quote.
		assertEquals("B['ab]", scan(parser, "'ab"));
		try
		{
			scan(parser, "a!b");
			fail("unknown character accepted outside quotes");
		}
		catch (ParseException e)
		{
			// The ! at index 1 is rejected outside quotes, although the same character is accepted
			// inside them.
			assertEquals(1, e.getErrorOffset());
		}
	}
}
