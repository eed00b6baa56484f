     H DFTACTGRP(*NO) ACTGRP(*NEW)
      * Counts the open orders of a customer.
     D customer        S             10A   INZ('C1001')
     D openOrders      S             10I 0 INZ(0)
      /FREE
        EXEC SQL
          SELECT COUNT(*) INTO :openOrders
            FROM ORDERS
           WHERE CUSTNO = :customer AND STATUS = 'O';
        IF openOrders > 0;
          DSPLY 'Open orders found';
        ENDIF;
        *INLR = *ON;
        RETURN;
      /END-FREE
