function out = testTry(in)
% The deployed function in its plainest working form: one input, returned unchanged.
out = in;
end
