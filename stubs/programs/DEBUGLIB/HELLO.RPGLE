     H DFTACTGRP(*NO) ACTGRP(*NEW)
      * Greets the user and counts to ten.
     D count           S             10I 0 INZ(0)
     D total           S             10I 0 INZ(0)
     D message         S             52A
      /FREE
        message = 'Hello from the debugger';
        DSPLY message;
        FOR count = 1 TO 10;
          total = total + count;
        ENDFOR;
        message = 'Total is ' + %CHAR(total);
        DSPLY message;
        *INLR = *ON;
        RETURN;
      /END-FREE
